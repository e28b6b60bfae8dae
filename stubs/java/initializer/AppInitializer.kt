// Stand-in for the base SDK's last start step (module initialisers of the maker's SDKs);
// there are none here.
package initializer

import android.app.Application
import android.util.Log

object AppInitializer {
    fun init(app: Application) = Log.d("AppInitializer", "init")
}
