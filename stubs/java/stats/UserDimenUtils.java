// Stand-in for the analytics SDK's user-dimension helper (the bucket the SDK files this device's
// user under). Nothing is fetched: the bucket is derived locally from the Android ID, 0..99.
package stats;

import android.content.Context;
import android.provider.Settings;

public final class UserDimenUtils {
    private UserDimenUtils() {
    }

    public static int getUserDimen(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty()) {
            return 0;
        }
        return Math.abs(id.hashCode() % 100);
    }
}
