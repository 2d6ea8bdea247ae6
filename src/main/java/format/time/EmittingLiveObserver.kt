/*
 * Observes a LiveData and passes each changed value to emitter until done is set. The emitter
 * field is lateinit, so it must be assigned before the first onChanged call, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package format.time

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.devicestatus.StatusCheckEmitter
import lj.p_2
import schedulers.SchedulerProvider
import xj.h_2
import java.util.concurrent.atomic.AtomicBoolean

class EmittingLiveObserver<T : Any>(
    @JvmField val liveData: LiveData<T>,
    val source: SchedulerProvider
) : Observer<T> {

    lateinit var emitter: p_2<T>

    /** The live data's values as a stream (OrderViewModel subscribes to it). */
    val observable by lazy {
        h_2<T>(StatusCheckEmitter(this) as lj.q_2<T>)
    }

    val done = AtomicBoolean(false)

    override fun onChanged(value: T) {
        // Once done is true, later values are dropped; nothing here sets it back to false.
        if (done.get()) {
            return
        }
        emitter.f(value)
    }
}
