/*
 * Abstracts an animation that can be started and cancelled, exposing its value range, timing,
 * running flag and listener hooks.
 */
package ride.order.state

interface AnimationHandle {

    fun start()
    fun cancel()

    val startValue: Float

    val endValue: Float

    val startDelay: Long

    val duration: Long

    val isRunning: Boolean

    fun addStartListener(start: () -> Unit)
    fun addEndListener(end: () -> Unit)
    fun addCancelListener(cancel: () -> Unit)
}
