package livedata

import format.time.EmittingLiveObserver
import io.reactivex.functions.Cancellable

/**
 * Ends an EmittingLiveObserver's stream when its emitter is disposed: later values are dropped,
 * and the observer leaves its LiveData on the main thread, where StatusCheckEmitter added it.
 */
class EmitterCanceller(private val observer: EmittingLiveObserver<Any>) : Cancellable {
    override fun cancel() {
        observer.done.set(true)
        observer.source.mainThread().scheduleDirect { observer.liveData.removeObserver(observer) }
    }
}
