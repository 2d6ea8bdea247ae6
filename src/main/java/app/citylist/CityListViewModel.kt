/*
 * Drives the city list screen: every CityListAction goes through handleAction, which starts Rx
 * work and changes RegistrationCityState through reducer functions. Load shows progress, waits for
 * the location-permission rationale, and then loads cities with fromCache false. A blank search
 * reloads from cache without the rationale. A non-blank search queries the search use case, and
 * only one search subscription is kept at a time. A city click logs analytics and loads city
 * messages mapped through DispatchingMapper. Each subscription is added to compositeDisposable,
 * and results are observed on the trampoline scheduler.
 */
package app.citylist

import app.analytics.tracking.ProfileAnalytics
import app.citylist.CityListViewModel.CityListAction
import app.citylist.RegistrationCityState.StateType
import app.errorlog.FeatureLogConsumer
import app.map.demand.DispatchingMapper
import app.runtime.dispatch.DispatchingConsumer
import driver.contracts.RequestFactory
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import app.cities.CityListUseCase
import app.cities.CitySearchUseCase
import registration.citylist.LocationCityListItem as LocationCityItem
import registration.extras.RegistrationDocument
import registration.screens.RegistrationBaseViewModel
import schedulers.SchedulerProvider
import usecases.CityMessagesUseCase

class CityListViewModel(
    private val getCitiesUseCase: CityListUseCase,
    private val getSuitableCitiesUseCase: CitySearchUseCase,
    private val getCityStubsUseCase: CityMessagesUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val resourceProvider: LocationRationaleProvider,
    private val requestLocationPermissionInteractor: RequestFactory,
    @JvmField val registrationCityAnalytics: ProfileAnalytics
) : RegistrationBaseViewModel<RegistrationCityState, CityListAction>(
    RegistrationCityState(type = StateType.SHOW_PROGRESS.value),
    cityAnalytics = registrationCityAnalytics
) {

    /**
     * Holds the latest search subscription so the next search can remove it.
     * CompositeDisposable.remove also disposes it, so an older, slower search cannot deliver
     * results after a newer one.
     */
    private var searchDisposable: Disposable? = null

    override fun handleAction(action: CityListAction) {
        super.handleAction(action)
        when (action) {
            is CityListAction.Load -> {
                // The progress state is set before loading starts, so a retry from the error
                // layout shows progress again.
                updateState(ShowProgressReducer)
                loadCities(false)
            }
            is CityListAction.SearchCities -> {
                val query = action.query
                // The previous search is cancelled even when the new query is blank, so clearing
                // the field cannot be overwritten by a late search result.
                searchDisposable?.let { compositeDisposable.remove(it) }
                searchDisposable = null
                // isBlank treats whitespace-only input such as "  " as empty, so it reloads the
                // list from cache instead of searching.
                if (query.isBlank()) {
                    loadCities(true)
                } else {
                    // The search runs on a new thread, and results are delivered on the trampoline
                    // scheduler. Each search replaces the previous search's disposable in the composite.
                    searchDisposable = getSuitableCitiesUseCase.execute(query)
                        .subscribeOn(schedulerProvider.newThread())
                        .observeOn(schedulerProvider.trampoline())
                        .subscribe(
                            DispatchingConsumer(this, query),
                            CitiesLoadCallback(this, 1)
                        )
                        .also { compositeDisposable.add(it) }
                }
            }
            is CityListAction.CityClick -> {
                // The whole action object is logged as the itemClicked value.
                registrationCityAnalytics.analytics.logEvent(
                    "Reg - CityScreen - Item clicked action",
                    mapOf("itemClicked" to action)
                )
                // Messages are loaded for the selected city from the RegistrationDocument list
                // taken from the fragment's chooseCityAction. Errors go to
                // FeatureLogConsumer.wrappedError2, not to the screen's error states.
                getCityStubsUseCase.loadCityMessages(action.cities, action.city)
                    .map(DispatchingMapper(action))
                    .subscribe(CityErrorCallback(this, 0), FeatureLogConsumer.wrappedError2)
                    .let { compositeDisposable.add(it) }
            }
        }
    }

    /**
     * With fromCache true, an already-completed Completable skips the permission rationale. With
     * false, the city load starts only after the rationale Completable completes, and an error
     * from it skips the load and reaches the error callback.
     */
    private fun loadCities(fromCache: Boolean) {
        val permissionCompletable =
            if (fromCache) Completable.complete()
            else requestLocationPermissionInteractor.onLocationPermissionRationale(resourceProvider.locationPermissionRationaleText)

        permissionCompletable.andThen(getCitiesUseCase.loadCities(fromCache))
            .subscribeOn(schedulerProvider.newThread())
            .observeOn(schedulerProvider.trampoline())
            .subscribe(
                CitiesLoadCallback(this, 0),
                CityErrorCallback(this, 1)
            )
            .let { compositeDisposable.add(it) }
    }

    /**
     * A true argument sets the connection-error type, and false sets the server-error type. The
     * rest of the state is left unchanged.
     */
    fun showError(isConnectionError: Boolean) {
        updateState {
            val viewState = this
            viewState.type = if (isConnectionError) StateType.SHOW_CONNECTION_ERROR.value else StateType.SHOW_SERVER_ERROR.value
            viewState
        }
    }

    /**
     * These are the actions that handleAction accepts. openForEdit and messageIdForReply travel
     * with CityClick but are not read in handleAction.
     */
    sealed class CityListAction {

        class SearchCities(val query: String) : CityListAction()

        object Load : CityListAction()

        class CityClick(
            val cities: List<RegistrationDocument>,
            val city: LocationCityItem,
            val openForEdit: Boolean,
            val messageIdForReply: String
        ) : CityListAction()
    }
}
