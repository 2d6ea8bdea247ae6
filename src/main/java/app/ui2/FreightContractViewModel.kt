/*
 * Loads an order's freight contract on a new thread and publishes the outcome as a
 * FreightContractState through LiveData. Each load cancels the previous subscription, so only the
 * latest request can change the state. Success posts Loaded and any error posts Failed. The
 * request, receipt and failure are each logged as named events.
 */
package app.ui2

import androidx.lifecycle.MutableLiveData
import base.viewmodel.BaseViewModel
import io.reactivex.disposables.Disposable
import ru.zennomex.driver.domain.LogLevel
import schedulers.SchedulerProvider

class FreightContractViewModel(
    private val getFreightContractUseCase: GetFreightContractUseCase,
    private val schedulerProvider: SchedulerProvider,
    @JvmField val supportLogger: SupportLogger
) : BaseViewModel() {

    private var disposable: Disposable? = null

    @JvmField val state = MutableLiveData<FreightContractState>()

    public override fun onCleared() {
        disposables.dispose()
        disposable?.dispose()
        disposable = null
    }

    fun loadFreightContract(orderId: String) {
        // Disposing first stops a slower earlier request from overwriting the state produced by a
        // newer one.
        disposable?.dispose()
        disposable = getFreightContractUseCase.execute(orderId)
            .subscribeOn(schedulerProvider.newThread())
            .observeOn(schedulerProvider.trampoline())
            .doOnSubscribe {
                supportLogger.logger.logNamedEvent("contract requested")
            }
            .subscribe({ payload ->
                supportLogger.logger.logNamedEvent("contract received")
                state.value = FreightContractState.Loaded(payload)
            }, { throwable ->
                supportLogger.logger.logNamedEvent("failed to load contract: ${throwable.message}", null, LogLevel.ERROR)
                state.value = FreightContractState.Failed
            })
            .apply {
                addDisposable(this)
            }
    }
}
