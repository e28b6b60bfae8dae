// Stand-in for the remote-policy SDK. It serves the policy stored on the device (prefs.PrefsHolder)
// and never fetches one: updateNow() only calls back.
package com.zenralix.policy;

import android.app.Application;
import android.content.Context;

import prefs.PrefsHolder;
import prefs.PrefsStore;
import push.JPushApp;

public final class PolicyManager {
    private static final PolicyManager INSTANCE = new PolicyManager();

    private PolicyManager() {
    }

    public static PolicyManager get() { return INSTANCE; }
    public static PolicyManager getInstance() { return INSTANCE; }

    public static void init(Application application, InitParameter parameter) {
    }

    /** The stored policy's version (-1 while none is stored). */
    public long getVersion() {
        return holder().getPolicyVersion();
    }

    /** There is no policy server, so the stored policy stays as it is. */
    public void updateNow(Runnable callback) {
        if (callback != null) {
            callback.run();
        }
    }

    /** A request for a new policy with extra parameters: no server, so the stored policy stays. */
    public void updatePolicy(java.util.Map<String, String> extra) {
        updateNow(null);
    }

    public PrefsStore getPreferences(String page) {
        return holder().getPage(page);
    }

    public PrefsStore getPolicy(String page) {
        return holder().getPage(page);
    }

    private static PrefsHolder holder() {
        Context context = JPushApp.application();
        return PrefsHolder.get(context);
    }
}
