// Stand-in for the analytics SDK's event tracker. Nothing is sent anywhere: every event is
// written to the log and the most recent ones are kept in memory (recentEvents()).
package tracker;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnalyticsTracker {
    private static final String TAG = "EventTracker";
    private static final int KEEP = 200;

    private final LinkedList<String> events = new LinkedList<>();
    private final Map<String, String> properties = new HashMap<>();
    private Set<String> blackList = new HashSet<>();
    private TrackerConfig config;

    public synchronized void setup(TrackerConfig config) {
        this.config = config;
    }

    public synchronized void setBlackList(Set<String> names) {
        blackList = names == null ? new HashSet<>() : new HashSet<>(names);
    }

    public synchronized void putString(String key, String value) {
        properties.put(key, value);
    }

    /** The events recorded so far, oldest first ("name" or "name {k=v}"). */
    public synchronized List<String> recentEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    private synchronized void record(String event, Map<String, ?> params) {
        if (event == null || blackList.contains(event)) {
            return;
        }
        String line = params == null || params.isEmpty() ? event : event + " " + params;
        events.add(line);
        if (events.size() > KEEP) {
            events.removeFirst();
        }
        Log.d(TAG, line);
    }

    private void record(String event, String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        record(event, params);
    }

    public void track(String event) { record(event, null); }
    public void track(String event, Map<String, ?> params) { record(event, params); }
    public void track(String event, String key, String value) { record(event, key, value); }
    public void trackEvent(String event) { record(event, null); }
    public void trackEvent(String event, Map<String, ?> params) { record(event, params); }
    public void trackEvent(String event, String key, String value) { record(event, key, value); }
    public void trackEventWithValue(String event, String key, String value) { record(event, key, value); }
    public void trackParam(String event, String key, String value) { record(event, key, value); }
    public void trackJsonEvent(String event, Map<String, ?> params) { record(event, params); }
    public void trackStatEvent(String event) { record(event, null); }
    public void trackStatEventWithParam(String event, String key, String value) { record(event, key, value); }
    public void trackStatEventWithParams(String event, Map<String, ?> params) { record(event, params); }
    public void logEvent(String event) { record(event, null); }
    public void logEvent(String event, Map<String, ?> params) { record(event, params); }
    public void logEventWithParam(String event, String key, String value) { record(event, key, value); }
    public void logEventWithParams(String event, Map<String, ?> params) { record(event, params); }
    public void log(String event) { record(event, null); }
    public void logWithParam(String event, String key, String value) { record(event, key, value); }
    public void onEvent(String event) { record(event, null); }
    public void onEvent(String event, String key, String value) { record(event, key, value); }
    public void onEventParam(String event, String key, String value) { record(event, key, value); }
    public void onEventJson(String event, Map<String, ?> params) { record(event, params); }
    public void report(String event, Map<String, ?> params) { record(event, params); }
}
