/*
 * Implements q_2 over a Flow. a launches collection in GlobalScope on Dispatchers.Unconfined plus
 * the given context with UNDISPATCHED start, so it runs on the subscribing thread until its first
 * suspension. Each value goes to emitter.f and a normal end to onComplete. The job reaches
 * emitter.c as a JobCancellable only after launch returns.
 */
package app.rx.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import lj.p_2
import lj.q_2
import kotlinx.coroutines.Dispatchers as l0_2
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import io.reactivex.plugins.RxJavaPlugins

@OptIn(InternalCoroutinesApi::class)
class FlowObservable<T>(
    private val flow: Flow<T>,
    private val context: CoroutineContext
) : q_2<T> {

    override fun a(emitter: p_2<T>) {
        val flowJob: Job = GlobalScope.launch(
            context = l0_2.Unconfined + context,
            start = CoroutineStart.UNDISPATCHED
        ) {
            try {
                flow.collect { value ->
                    emitter.f(value)
                }
                emitter.onComplete()
            } catch (throwable: Throwable) {
                when (throwable) {
                    is CancellationException -> {
                        // Cancelling the job through JobCancellable ends collect with this
                        // exception, so cancellation is reported as completion, not as an error.
                        emitter.onComplete()
                    }
                    else -> {
                        if (!emitter.a(throwable)) {
                            // The emitter refused the error, so it is reported outside the stream
                            try {
                                RxJavaPlugins.onError(throwable)
                            } catch (handlerError: Throwable) {
                                // If the RxJava handler itself throws, the original throwable, not
                                // handlerError, goes to the coroutine's exception handling.
                                handleCoroutineException(coroutineContext, throwable)
                            }
                        }
                    }
                }
            }
        }
        emitter.c(JobCancellable(flowJob))
    }
}
