package permission

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.renterex.server.ctseasy.App
import prefs.BoolPrefs

/**
 * State of the permissions and special accesses the app works with (storage, location, phone,
 * usage stats, notification listener), the requests and the settings pages for them.
 *
 * prepare() takes a snapshot of the runtime permissions before a request; after the answer
 * shouldUpdatePolicy() tells whether it changed (the policy depends on it). The on*Result()
 * calls record that the user has answered a request, which shouldGoSettings() needs to tell
 * "not asked yet" from "denied for good".
 */
object NotificationAccess {

    private const val REQUEST_PHONE_STATE = 0x102
    private const val KEY_STORAGE_ASKED = "perm_storage_asked"
    private const val KEY_LOCATION_ASKED = "perm_location_asked"
    private const val KEY_USAGE_ASKED = "perm_usage_asked"

    private val STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
    private val LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
    private val PHONE = Manifest.permission.READ_PHONE_STATE

    private var snapshot: Int = -1
    private var requestPending = false

    private val app: Context
        get() = App.mApp

    private fun granted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun grantMask(): Int =
        (if (granted(app, PHONE)) 1 else 0) or
            (if (granted(app, LOCATION)) 2 else 0) or
            (if (granted(app, STORAGE)) 4 else 0)

    // --- storage

    fun hasStoragePermission(): Boolean = granted(app, STORAGE)

    fun isStorageGranted(activity: Activity): Boolean = granted(activity, STORAGE)

    fun isAccessGranted(): Boolean = hasStoragePermission()

    fun onStorageResult() {
        BoolPrefs.putBoolean(KEY_STORAGE_ASKED, true)
    }

    // --- location

    fun hasLocationPermission(): Boolean = granted(app, LOCATION)

    fun isLocationGranted(activity: Activity): Boolean = granted(activity, LOCATION)

    fun onLocationResult() {
        BoolPrefs.putBoolean(KEY_LOCATION_ASKED, true)
    }

    // --- phone

    fun isPhoneStateGranted(activity: Activity): Boolean = granted(activity, PHONE)

    fun requestPhoneState(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(PHONE), REQUEST_PHONE_STATE)
    }

    // --- usage stats

    fun hasUsageAccess(): Boolean {
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager? ?: return false
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName)
        } else {
            @Suppress("DEPRECATION")
            appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName)
        }
        return mode == AppOpsManager.MODE_ALLOWED
    }

    fun isUsageAccessGranted(activity: Activity): Boolean = hasUsageAccess()

    fun onUsageResult() {
        BoolPrefs.putBoolean(KEY_USAGE_ASKED, true)
    }

    /** Opens the system page where the user grants usage access. */
    fun requestAccess(activity: Activity) {
        BoolPrefs.putBoolean(KEY_USAGE_ASKED, true)
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            openAppSettings(activity)
        }
    }

    // --- notification listener

    fun isAccessEnabled(context: Context): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    // --- batch request (MainActivity)

    /** Snapshot of the runtime permissions before a request. */
    fun prepare() {
        snapshot = grantMask()
    }

    /** Marks that a permission request is on its way; the answer is read by shouldUpdatePolicy. */
    fun requestAccess() {
        if (snapshot < 0) snapshot = grantMask()
        requestPending = true
    }

    /** True once after a request whose answer changed the granted permissions. */
    fun shouldUpdatePolicy(): Boolean {
        if (!requestPending) return false
        requestPending = false
        val now = grantMask()
        val changed = now != snapshot
        snapshot = now
        return changed
    }

    // --- settings

    /** Storage was asked before and the system will not ask again: only the settings page helps. */
    fun shouldGoSettings(activity: Activity): Boolean =
        !granted(activity, STORAGE) && BoolPrefs.getBoolean(KEY_STORAGE_ASKED, false) &&
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, STORAGE)

    fun openAppSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}
