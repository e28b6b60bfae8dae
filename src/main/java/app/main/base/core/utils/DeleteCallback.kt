package app.main.base.core.utils

/** Answer of a delete run: [onResult] gets its result (e.g. the number of files deleted). */
interface DeleteCallback<T> {
    fun onResult(i: T)
}
