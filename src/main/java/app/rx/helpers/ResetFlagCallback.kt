/*
 * Ignores its argument and always passes false to the wrapped callback.
 */
package app.rx.helpers

class ResetFlagCallback(private val callback: (Boolean) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        callback(false)
    }
}
