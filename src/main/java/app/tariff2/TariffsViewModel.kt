/*
 * Holds the tariffs screen's observable state and runs loading, error handling and a closing
 * analytics report. loadTariffs subscribes to the tariff list use case, using TariffConsumer and
 * ResultConsumer callbacks that receive this view model, and registers the subscription with
 * addDisposable. handleError routes each failure either to toastMessage or to errorState.
 * onCleared first calls b() on the disposables and then reports the last tariffsAndServices value,
 * if any, as one AnalyticsEvent.
 */
package app.tariff2

import androidx.lifecycle.v_2
import app.analytics3.AnalyticsEvent
import app.model2.TariffItem
import app.network.errors2.NetworkErrors
import app.evlavo.ChangeTariffUseCase
import app.evlavo.TariffList
import app.tariffs.error.TariffsErrorState
import base.viewmodel.BaseViewModel
import ru.zennomex.driver.R
import schedulers.SchedulerProvider
import tariffs.analytics.TariffEventSplitter

class TariffsViewModel(
  val baseSchedulerProvider: SchedulerProvider,
  val loadTarrifsAndServiceUseCase: TariffList,
  @JvmField val tariffsAndServicesAnalyticsUseCase: TariffEventSplitter,
  val changeTariffAndServiceStateUseCase: ChangeTariffUseCase
) : BaseViewModel() {
    /**
     * errorState and toastMessage are the two outputs of handleError. A code-705 error with a
     * usable message reaches only toastMessage.
     */
    @JvmField val errorState = v_2<ErrorState>()
    @JvmField val screenState = v_2<TariffsErrorState>()
    @JvmField val tariffsAndServices = v_2<List<TariffItem>>()
    @JvmField val loading = v_2<Boolean>()
    @JvmField val toastMessage = v_2<String>()

    override fun onCleared() {
        val disposable = this.disposables
        disposable.b()
        // If tariffsAndServices never received a list, nothing is tracked on clearing.
        val lastTariffs = tariffsAndServices.d()
        if (lastTariffs != null) {
            val (fcmTariffs, fcmServices) = this.tariffsAndServicesAnalyticsUseCase.splitEvents(lastTariffs)
            this.tariffsAndServicesAnalyticsUseCase.analytics.track(AnalyticsEvent(fcmTariffs, fcmServices, this.tariffsAndServicesAnalyticsUseCase.gson))
        }
    }

    fun loadTariffs() {
        // The callbacks differ only by their index, 0 or 1, and all of them hold this view model.
        addDisposable(
            this.loadTarrifsAndServiceUseCase.load()
                .m0(this.baseSchedulerProvider.newThread())
                .W(this.baseSchedulerProvider.trampoline())
                .A(TariffConsumer(this, 0))
                .z(
                    ResultConsumer(this, 0),
                    qj.a_2.d,
                    qj.a_2.c,
                    qj.a_2.c
                )
                .k0(
                    TariffConsumer(this, 1),
                    ResultConsumer(this, 1),
                    qj.a_2.c,
                    qj.a_2.d
                )
        )
    }

    fun handleError(errorTag: String, th: Throwable) {
        t11.a_2.a.e(Exception(th))
        val networkError = NetworkErrors.findNetworkException(th)
        // Only code 705 with a non-blank message is shown as a toast. A blank message such as "
        // ", or any other code, falls through to errorState.
        if (networkError != null && networkError.errorResponse != null && networkError.errorResponse!!.code == 705) {
            val errorMessage = networkError.errorResponse?.message
            if (errorMessage != null && !errorMessage.isBlank()) {
                toastMessage.k(errorMessage)
                return
            }
        }
        // The tag is passed through unchanged, and the message resource is the
        // graceful-degradation text when NetworkErrors.isGracefulDegradation(th) is true, else the
        // generic tariffs error.
        errorState.k(
            ErrorState(
                errorTag,
                if (NetworkErrors.isGracefulDegradation(th)) R.string.wilhelm_error_toast_graceful_degradation else R.string.tariffs_error_message
            )
        )
    }

    /**
     * Pairs the caller's error tag with a string resource id for the UI.
     */
    class ErrorState(val errorTag: String, val messageRes: Int)
}
