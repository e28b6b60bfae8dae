package permission

import android.os.Build

/** Android versions before 6.0 grant every permission at install time. */
object OsVersionCheck {
    fun isLowVersion(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
}
