// Stand-in for the analytics SDK's tracker configuration. It only holds the values; no
// endpoint is ever contacted.
package tracker;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public final class TrackerConfig {
    public enum DistinctIdType { UUID, ANDROID_ID }

    public final String key;
    public final String serverUrl;
    public final DistinctIdType distinctIdType;
    public String buildType;
    public String channel;
    public long flushIntervalMs;

    private TrackerConfig(String key, String serverUrl, DistinctIdType distinctIdType) {
        this.key = key;
        this.serverUrl = serverUrl;
        this.distinctIdType = distinctIdType;
    }

    public static TrackerConfig create(Context context, String key, String serverUrl, DistinctIdType distinctIdType) {
        return new TrackerConfig(key, serverUrl, distinctIdType);
    }

    public TrackerConfig setBuildType(String buildType) {
        this.buildType = buildType;
        return this;
    }

    public TrackerConfig setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public TrackerConfig setFlushInterval(long duration, TimeUnit unit) {
        this.flushIntervalMs = unit.toMillis(duration);
        return this;
    }
}
