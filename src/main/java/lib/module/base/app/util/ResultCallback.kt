package lib.module.base.app.util

/** 异步操作的结果回调 */
fun interface ResultCallback<T> {
    fun onResult(result: T)
}
