// Stand-in for the remote-policy SDK's start parameters. They are only kept: the policy URL
// is never called.
package com.zenralix.policy;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class InitParameter {
    /** Receives the SDK's own events (none are raised by this stand-in). */
    public interface EventListener {
        void onEvent(String event, JSONObject params);
    }

    public final String policyUrl;
    public final Map<String, Object> requestExtras;
    public final long initDelayMs;
    public final boolean forceUseDefault;
    public final long defaultUpdateIntervalMs;
    public final EventListener eventListener;
    public final boolean debug;

    private InitParameter(Builder b) {
        policyUrl = b.policyUrl;
        requestExtras = b.requestExtras;
        initDelayMs = b.initDelayMs;
        forceUseDefault = b.forceUseDefault;
        defaultUpdateIntervalMs = b.defaultUpdateIntervalMs;
        eventListener = b.eventListener;
        debug = b.debug;
    }

    public static final class Builder {
        private String policyUrl;
        private final Map<String, Object> requestExtras = new HashMap<>();
        private long initDelayMs;
        private boolean forceUseDefault;
        private long defaultUpdateIntervalMs;
        private EventListener eventListener;
        private boolean debug;

        public Builder setPolicyUrl(String url) { policyUrl = url; return this; }
        public Builder addRequestExtra(String key, Object value) { requestExtras.put(key, value); return this; }
        public Builder setInitDelay(long ms) { initDelayMs = ms; return this; }
        public Builder setForceUseDefault(boolean force) { forceUseDefault = force; return this; }
        public Builder setDefaultUpdateIntervalMS(long ms) { defaultUpdateIntervalMs = ms; return this; }
        public Builder setEventReporter(EventListener listener) { eventListener = listener; return this; }
        public Builder setDebug(boolean debug) { this.debug = debug; return this; }
        public InitParameter build() { return new InitParameter(this); }
    }
}
