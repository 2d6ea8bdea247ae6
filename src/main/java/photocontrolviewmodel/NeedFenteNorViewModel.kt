package photocontrolviewmodel

import app.analytics3.AnalyticsEvent2
import base.viewmodel.BaseViewModel
import photocheck.model.PhotoCheckAnalyticsHolder
import schedulers.SchedulerProvider

/**
 * The need-photo-control sheet's view model: the fragment subscribes to the interactor's load on
 * the main scheduler and hands the subscription here, so it ends when the sheet's view model is
 * cleared.
 */
class NeedFenteNorViewModel internal constructor(
    val fenteNorInteractor: FenteNorInteractor,
    private val fenteNorAnalytics: PhotoCheckAnalyticsHolder,
    val schedulers: SchedulerProvider
) : BaseViewModel() {

    /** The sheet's photo control button: "Photo Control Notification - Send Click". */
    fun onFenteNorButtonClick() {
        fenteNorAnalytics.analytics.track(AnalyticsEvent2(SEND_CLICK))
    }

    private companion object {
        /** AnalyticsEvent2's kind for the photo control notification's send click. */
        const val SEND_CLICK = 0
    }
}
