/*
 * Returns 0 (granted) below Android M, -1 (denied) for a null context or empty name, otherwise
 * ContextCompat's check result.
 */
package app.wifi;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

public class PermissionHelper {
    public static int checkPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 0;
        }
        if (context == null || TextUtils.isEmpty(permission)) {
            return -1;
        }
        return ContextCompat.checkSelfPermission(context, permission);
    }

}
