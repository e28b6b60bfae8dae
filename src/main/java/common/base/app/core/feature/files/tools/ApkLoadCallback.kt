package common.base.app.core.feature.files.tools

/** Receives the APK files a scan found. */
interface ApkLoadCallback<T> {
    fun onApksLoaded(result: T)
}
