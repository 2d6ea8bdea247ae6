/*
 * Resumes the held continuation from y_2 callbacks: onSuccess resumes with the value and a with
 * the throwable as a failure. c makes cancelling the continuation call b on the object it
 * receives.
 */
package app.rx.coroutines

import kotlinx.coroutines.CancellableContinuation
import lj.y_2
import nj.b_2

class ContinuationObserver(private val continuation: CancellableContinuation<Any>) : y_2<Any> {
    override fun a(e: Throwable) {
        continuation.resumeWith(Result.failure(e))
    }

    override fun c(d: b_2) {
        continuation.invokeOnCancellation(DisposeOnErrorHandler(d))
    }

    override fun onSuccess(value: Any) {
        continuation.resumeWith(Result.success(value))
    }
}
