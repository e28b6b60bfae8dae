// Stand-in for the SDK's server-environment switch: this build talks to no server, so it is
// never the "global" (test) environment; log() writes to logcat.
package server;

import android.util.Log;

public final class ServerEnv {
    private ServerEnv() {
    }

    public static boolean isGlobal() {
        return false;
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
