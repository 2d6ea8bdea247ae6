/*
 * View model that reacts to a partner being picked. It stores the selection and its arguments as
 * shared partner state and records a click event. It also exposes a single-event stream for
 * dismiss requests.
 */
package registration.partners

import partners.PartnerItem as PartnerSelection
import app.partner.SelectPartnerSharedData as PartnerState
import partners.PartnersArgs
import androidx.lifecycle.v_2
import app.ThrowableLoggingConsumer
import app.analytics.tracking.DocumentAnalytics
import app.livedata.SingleEventLiveData
import base.viewmodel.BaseViewModel
import java.util.concurrent.TimeUnit
import schedulers.SchedulerProvider
import tj.i_2

class PartnerRegistrationViewModel(
        val schedulerProvider: SchedulerProvider,
        val calroTixAnalytics: DocumentAnalytics
) : BaseViewModel() {

    val partnerState = v_2<PartnerState>()
    val dismissRequests = SingleEventLiveData<Boolean>()

    fun onPartnerSelected(selection: PartnerSelection, partnerModel: PartnersArgs) {
        // The chain is built on i_2 with a 300 millisecond value and the trampoline scheduler. Its
        // callback sets the state before tracking the click, and errors go to
        // ThrowableLoggingConsumer.ERROR_13.
        addDisposable(
                i_2
                        .a
                        .l(300L, TimeUnit.MILLISECONDS)
                        .w(schedulerProvider.trampoline())
                        .A({
                            // Each new selection replaces the previous state value.
                            partnerState.value = PartnerState(partnerModel, selection)
                            calroTixAnalytics.trackPartnerClickEvent(selection)
                        }, ThrowableLoggingConsumer.ERROR_13)
        )
    }

}
