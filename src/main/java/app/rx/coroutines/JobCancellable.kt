/*
 * Adapts a coroutine Job to RxJava's Cancellable: cancel cancels the job.
 */
package app.rx.coroutines

import kotlinx.coroutines.Job
import io.reactivex.functions.Cancellable

class JobCancellable(private val job: Job) : Cancellable {
    override fun cancel() {
        job.cancel()
    }
}
