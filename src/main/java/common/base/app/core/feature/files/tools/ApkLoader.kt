package common.base.app.core.feature.files.tools

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The single background thread on which APK files are scanned and parsed. */
class ApkLoader private constructor() {
    val executor: Executor = Executors.newSingleThreadExecutor()

    companion object {
        private val INSTANCE = ApkLoader()

        @JvmStatic
        fun get(): ApkLoader? = INSTANCE
    }
}
