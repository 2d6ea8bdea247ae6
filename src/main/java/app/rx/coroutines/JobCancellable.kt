package app.rx.coroutines

import kotlinx.coroutines.Job
import oj.e_2

class JobCancellable(private val job: Job) : e_2 {
    /**
     * Cancels the wrapped job. In FlowObservable this stops the flow collection.
     */
    override fun cancel() {
        job.cancel()
    }
}
