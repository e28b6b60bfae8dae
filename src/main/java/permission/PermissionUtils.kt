package permission

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import prefs.BoolPrefs

/**
 * Consent to the privacy policy and the first permission request. The consent flag is kept in
 * BoolPrefs under KEY_POLICY_ACCEPTED; every reader below asks the same flag.
 */
object PermissionUtils {

    private const val KEY_POLICY_ACCEPTED = "privacy_policy_accepted"
    private const val REQUEST_CODE_FIRST = 0x101

    /** Reads and records the user's answer to the privacy policy. */
    object PolicyStateEditor {
        fun isPolicyRequired(context: Context): Boolean = !BoolPrefs.getBoolean(KEY_POLICY_ACCEPTED, false)

        fun acceptPolicy(context: Context) {
            BoolPrefs.putBoolean(KEY_POLICY_ACCEPTED, true)
        }
    }

    /** True until the user has accepted the privacy policy. */
    fun needsPrivacyPolicy(context: Context): Boolean = PolicyStateEditor.isPolicyRequired(context)

    /** True while consent is missing (the user has not allowed the app's data use). */
    fun isDenied(context: Context): Boolean = PolicyStateEditor.isPolicyRequired(context)

    /** Asks for the phone, location and storage permissions the app works with. */
    fun requestPermissions(activity: Activity) {
        val permissions = if (OsVersionCheck.isLowVersion()) {
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_FIRST)
    }
}
