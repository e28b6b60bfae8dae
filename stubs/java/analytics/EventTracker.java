// Stand-in for the analytics SDK's entry point: hands out the one in-memory tracker
// (see tracker.AnalyticsTracker; nothing is sent).
package analytics;

import android.content.Context;

import tracker.AnalyticsTracker;

public final class EventTracker extends AnalyticsTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance(Context context) { return INSTANCE; }
    public static EventTracker get(Context context) { return INSTANCE; }
    public static EventTracker getTracker(Context context) { return INSTANCE; }
    public static EventTracker tracker(Context context) { return INSTANCE; }
    public static EventTracker of(Context context) { return INSTANCE; }
}
