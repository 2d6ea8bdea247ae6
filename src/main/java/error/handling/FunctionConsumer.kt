/*
 * Adapts a lambda to both a Kotlin function type and the Consumer interface, so accept and invoke
 * forward to the same listener. Being sealed, it allows only the RobotTarget and PointF element
 * types.
 */
package error.handling

import android.graphics.PointF
import app.listeners.Consumer

sealed class FunctionConsumer<T> : (T) -> Unit, Consumer<T> {

    abstract val listener: (T) -> Unit

    override fun accept(t: T) = listener(t)
    override fun invoke(p1: T) = listener(p1)

    class RobotConsumer(
        override val listener: (RobotTarget) -> Unit
    ) : FunctionConsumer<RobotTarget>()

    class PointConsumer(
        override val listener: (PointF) -> Unit
    ) : FunctionConsumer<PointF>()
}
