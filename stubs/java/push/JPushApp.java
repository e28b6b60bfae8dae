// Stand-in for the JPush push SDK's Application base class (push registration and the
// "lazarus" keep-alive). Nothing is pushed or kept alive here: the class only dispatches the
// Application lifecycle to onAttachBaseContext / onCreateApplication with the process suffix.
package push;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

public abstract class JPushApp extends Application {
    private static final String TAG = "JPushApp";
    private static Application sApplication;

    private final boolean isDebug;
    private final boolean isTest;
    private String processSuffix = "";

    public JPushApp(boolean isDebug, boolean isTest) {
        this.isDebug = isDebug;
        this.isTest = isTest;
    }

    /** The running Application, for the other stand-ins that have no context of their own. */
    public static Application application() {
        return sApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sApplication = this;
        processSuffix = suffixOf(base.getPackageName());
        onAttachBaseContext(base, processSuffix);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        onCreateApplication(processSuffix);
    }

    /** The part of the process name after the package name: "" for the main process, ":x" for others. */
    private static String suffixOf(String packageName) {
        String name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        if (name == null || packageName == null || !name.startsWith(packageName)) {
            return "";
        }
        return name.substring(packageName.length());
    }

    public void onAttachBaseContext(Context context, String processSuffix) {
    }

    public void onCreateApplication(String processSuffix) {
    }

    public void onJPushProcessStarted(boolean wake, int processWaitMS, long lastDeathDuration) {
    }

    public void onJActivityLaunched(boolean wake, String safeIntent, int rawCode, long launchTime) {
    }

    public void onJPushRegistered(String jPushID, long pushStartTime) {
    }

    public void enableJPush() {
        Log.d(TAG, "enableJPush: push is not available in this build (debug=" + isDebug + ", test=" + isTest + ")");
    }

    public void pauseLazarus() {
        Log.d(TAG, "pauseLazarus");
    }

    public void resumeLazarus() {
        Log.d(TAG, "resumeLazarus");
    }
}
