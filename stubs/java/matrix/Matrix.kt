// Stand-ins for the device-info ("matrix") SDK's switch and start call. It collects nothing.
package matrix

import android.content.Context
import android.util.Log

object MatrixConfig {
    var isEnabled = false
        private set

    fun setEnabled(context: Context, enabled: Boolean) {
        isEnabled = enabled
    }
}

object MatrixInitializer {
    fun init(context: Context, channel: String) = Log.d("MatrixInitializer", "init channel=$channel")
}
