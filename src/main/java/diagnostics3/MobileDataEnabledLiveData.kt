/*
 * Reports whether mobile data is enabled, starting at false. While the LiveData has active
 * observers, it holds a subscription to a chain built from DispatchCallable and
 * CallbackDispatcher, both given this instance. onInactive disposes that subscription and clears
 * the field, so the next onActive starts a new one.
 */
package diagnostics3

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.analytics5.EventSink
import app.background.DispatchCallable
import app.errorlog.CallbackDispatcher
import app.rx.Disposable
import app.zip2.MapOperator
import yj.b_2 as SingleFromCallable
import logging.Logger
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit

class MobileDataEnabledLiveData(
    @JvmField val context: Context,
    private val schedulerProvider: SchedulerProvider,
    val supportLog : EventSink
) : MutableLiveData<Boolean>() {

    private var subscription: Disposable? = null

    init {
        value = DEFAULT_VALUE
    }

    override fun onActive() {
        Logger.debug("Subscribe receiver")
        // A one-second timeout turns a slow result into an error, and retry with Long.MAX_VALUE
        // resubscribes after each error, so the chain keeps restarting while active.
        subscription = MapOperator(
            SingleFromCallable(
                DispatchCallable(
                    this
                ),
                1
            )
                .observeOn(schedulerProvider.trampoline()),
            CallbackDispatcher(
                this
            )
        )
            .timeout(1, TimeUnit.SECONDS)
            .share()
            .retry(Long.MAX_VALUE)
            .subscribe().let { nj.b_2.of(it) }
    }

    override fun onInactive() {
        Logger.debug("Unsubscribe receiver")
        subscription?.dispose()
        subscription = null
    }

    companion object {

        const val DEFAULT_VALUE = false
    }
}
