/*
 * Delivers an FMS token to each callback in SdkCore.fmsTokenCallbacks, removing each entry after
 * invoking it so that it fires once.
 */
package app.sdk

internal class FmsTokenCallbackRunner(private val fmsToken: String) : Runnable {

    override fun run() {
        with(SdkCore) {
            fmsTokenCallbacks.keys.forEach {
                fmsTokenCallbacks[it]?.invoke(fmsToken)
                fmsTokenCallbacks.remove(it)
            }
        }
    }
}
