/*
 * Completion callback that copies a job's outcome into the adapter's settable future. On a normal
 * end it requires the future to be done already, on cancellation it cancels the future, and on
 * failure it sets the exception's cause, or the exception itself when there is no cause.
 */
package app.work.future

import java.util.concurrent.CancellationException

class FutureCancelHandler<R : Any>(val bridge: ListenableFutureAdapter<R>) :
    (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        if (e == null) {
            require(bridge.underlying.isDone)
        } else if (e is CancellationException) {
            bridge.underlying.cancel(true)
        } else {
            bridge.underlying.setException(e.cause ?: e)
        }
    }
}
