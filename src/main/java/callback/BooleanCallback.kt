package callback

/** Receives a yes/no style result. */
fun interface BooleanCallback<T> {
    fun onResult(result: T)
}
