// Stand-in for the base SDK's receiver of the "user granted permission" broadcast: it runs the
// start steps that wait for the user's permission.
package permission

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jalritec.module_base.ModuleBaseApp

class UserPermissionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        ModuleBaseApp.initByUserPermission()
    }
}
