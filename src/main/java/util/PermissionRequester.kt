package util

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat

/** Runtime requests; the answer comes back to the caller's onRequestPermissionsResult(requestCode). */
object PermissionRequester {

    @JvmStatic
    fun requestLocation(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            requestCode
        )
    }

    @JvmStatic
    fun requestStorage(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            requestCode
        )
    }
}
