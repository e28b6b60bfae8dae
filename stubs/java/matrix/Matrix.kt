// Stand-ins for the device-info ("matrix") SDK's switch and start call. It collects nothing.
package matrix

import android.content.Context
import android.util.Log

object MatrixConfig {
    fun setEnabled(context: Context, enabled: Boolean) = Log.d("MatrixConfig", "enabled=$enabled")
}

object MatrixInitializer {
    fun init(context: Context, channel: String) = Log.d("MatrixInitializer", "init channel=$channel")
}
