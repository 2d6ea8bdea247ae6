package common.callback

/** Hands a result, such as the order a list row was clicked for, to whoever asked for it. */
interface Callback<T> {
    fun onResult(result: T)
}
