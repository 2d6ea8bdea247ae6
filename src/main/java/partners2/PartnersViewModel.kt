/*
 * Loads partner options as soon as it is created and publishes list, title and event states
 * through LiveData for a view to observe. loadPartners sets the list to Hidden, switches it to
 * Loading when the request subscribes, then keeps the received OptionsHolder in selection and
 * shows its primary items. On failure it hides the list and posts ShowError. trackSelection sends
 * the chosen partner and car codes to analytics, falling back to the first secondary item and then
 * to 0.
 */
package partners2

import androidx.lifecycle.MutableLiveData
import analytics.event.AnalyticsScreenEvent
import analytics.event.ScreenAnalyticsEvent
import app.livedata.SingleEventLiveData
import app.model3.OptionsHolder
import app.model3.StatusOption
import app.model3.TypeOption
import base.viewmodel.BaseViewModel
import partners.source.PartnersDataSource
import photocheck.model.PhotoCheckAnalyticsHolder
import schedulers.SchedulerProvider
import account.AccountRepository

class PartnersViewModel(
    @JvmField val schedulerProvider: SchedulerProvider,
    @JvmField val partnersInteractor: PartnersDataSource,
    private val accountRepository: AccountRepository,
    internal val analyticsDelegate: PhotoCheckAnalyticsHolder
) : BaseViewModel() {

    val listState = MutableLiveData<ListState>()
    val selectedPartnerLive = MutableLiveData<StatusOption>()
    val selectedCarLive = MutableLiveData<TypeOption>()
    val titleLive = MutableLiveData<TitleState>()
    val eventLive = MutableLiveData<ViewEvent>()
    val clickEvent = SingleEventLiveData<Unit>()

    var selection: OptionsHolder? = null

    /**
     * The title is set before the first load, and this initial load does not track the screen
     * event.
     */
    init {
        titleLive.value = TitleState.ChoosePartnerTitle
        loadPartners(false)
    }

    /**
     * Returns true only when there are at least two secondary items. A null selection or a null
     * list counts as 0.
     */
    fun hasMultipleCars(): Boolean =
        (selection?.secondaryItems?.size ?: 0) > 1

    fun loadPartners(needTrackScreen: Boolean) {
        if (needTrackScreen) {
            analyticsDelegate.analytics.track(
                ScreenAnalyticsEvent(22)
            )
        }
        // The list is reset before subscribing, and doOnSubscribe then moves it to Loading.
        listState.value = ListState.Hidden
        addDisposable(
            partnersInteractor.observePartners()
                .subscribeOn(schedulerProvider.newThread())
                .observeOn(schedulerProvider.trampoline())
                .doOnSubscribe { listState.value = ListState.Loading }
                .doOnError { listState.value = ListState.Hidden }
                .subscribe(
                    { holder ->
                        selection = holder
                        // The whole holder is kept so that hasMultipleCars and trackSelection can
                        // read its secondary items later.
                        listState.value = ListState.ShowListItems(holder.primaryItems)
                    },
                    {
                        // This runs after doOnError has already hidden the list.
                        eventLive.value = ViewEvent.ShowError
                    }
                )
        )
    }

    fun trackSelection() {
        // For example, with partner code 5 chosen, no car chosen and a first secondary code of 9,
        // this sends 5 and 9. With no selection loaded, the car code is 0.
        analyticsDelegate.analytics.track(
            AnalyticsScreenEvent(
                idChosenPartner = selectedPartnerLive.value?.code ?: 0,
                idChosenCar = selectedCarLive.value?.code ?: selection?.secondaryItems?.firstOrNull()?.code ?: 0,
            )
        )
    }
}
