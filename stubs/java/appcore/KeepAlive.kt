// Stand-ins for the base SDK's keep-alive reporter and permission watchers. There is no
// keep-alive service here: each call only logs.
package appcore

import android.content.Context
import android.util.Log

object AliveReporter {
    fun start(context: Context) = Log.d("AliveReporter", "start")
}

object PermissionInit {
    fun init() = Log.d("PermissionInit", "init")
}

class PermissionObserver private constructor() {
    fun register(context: Context) = Log.d("PermissionObserver", "register")

    companion object {
        private val instance = PermissionObserver()

        fun getInstance() = instance
    }
}

object PermissionWatcher {
    fun start() = Log.d("PermissionWatcher", "start")
}
