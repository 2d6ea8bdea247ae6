/*
 * Loads the country list and drives a CountryListState through progress, list and error render
 * types. loadCountries either shows the list already held in the countries field or switches the
 * state to refreshing and subscribes to countryUseCase.timerFlow() with one observer that sends
 * results to showCountries and failures to showError. The observer is then registered with
 * disposables. Every step also logs an analytics resource event through authAnalyticsUseCase.
 */
package countries

import authanalytics.AuthAnalyticsUseCase
import app.country.Country
import timer.flow.TimerFlowProvider as CountryUseCase
import app.countries.CountryListState
import app.network.errors2.NetworkErrors
import ru.zennomex.driver.R
import io.reactivex.internal.observers.BiConsumerSingleObserver
import schedulers.SchedulerProvider as BaseSchedulerProvider
import app.insets.BaseViewModel

/**
 * Starts in the UNKNOWN render type with both flags false, an empty country list and an empty
 * message.
 */
class CountryListViewModel(
    private val countryUseCase: CountryUseCase,
    private val baseSchedulerProvider: BaseSchedulerProvider,
    private val authAnalyticsUseCase: AuthAnalyticsUseCase
) : BaseViewModel<CountryListState, CountryListViewModel.CountryListAction>(
    CountryListState(CountryListState.RenderType.UNKNOWN.value, false, emptyList(), "", false, false)
) {

    /**
     * When this list is non-empty, loadCountries shows it directly and skips the request and its
     * log event.
     */
    private var countries: List<Country> = emptyList()

    override fun render(viewState: CountryListState) {
    }

    fun loadCountries() {
        if (countries.isNotEmpty()) {
            showCountries(countries)
        } else {
            authAnalyticsUseCase.trackResourceEvent(R.string.support_log_loading_countries)
            // The progress-bar render type is set before the request is made, so the view shows
            // loading until one of the outcomes replaces the type.
            updateState { val viewState = this
                viewState.apply {
                    isRefreshing = true
                    type = CountryListState.RenderType.RENDER_PROGRESS_BAR.value
                }
            }
            // A non-null error goes to showError with an empty message, so errorMessage becomes
            // the empty string rather than keeping its old value; otherwise the list is shown.
            val observer = BiConsumerSingleObserver<List<Country>> { list, error ->
                if (error != null) showError("", error) else showCountries(list)
            }
            countryUseCase.timerFlow()
                .q { it.countries.orEmpty() }
                .z(baseSchedulerProvider.newThread())
                .r(baseSchedulerProvider.trampoline())
                .subscribe(observer)
            disposables.c(observer)
        }
    }

    fun showCountries(list: List<Country>) {
        // The whole list is logged through its toString under the countries parameter.
        authAnalyticsUseCase.trackResourceEventWithParams(R.string.support_log_loaded_countries, mapOf(Pair("countries", list.toString())))
        updateState { val viewState = this
            viewState.apply {
                countries = list
                // Success clears retryability, the counterpart of showError setting it.
                isRetryable = false
                type = CountryListState.RenderType.RENDER_COUNTRY_LIST.value
            }
        }
    }

    /**
     * A null message keeps the previous errorMessage. isConnectionError is recomputed from the
     * throwable on every call.
     */
    fun showError(message: String?, throwable: Throwable?) {
        // A null message is logged under the error key as a fixed fallback string.
        authAnalyticsUseCase.trackResourceEventWithParams(R.string.support_log_load_countries_error, mapOf(Pair("error", message ?: "uknown")))
        updateState { val viewState = this
            viewState.apply {
                isConnectionError = NetworkErrors.isConnectionError(throwable)
                message?.let {
                    errorMessage = it
                }
                isRetryable = true
                // Every error ends in the error render type with retry allowed.
                type = CountryListState.RenderType.RENDER_ERROR.value
            }
        }
    }

    /**
     * Close is a single shared instance, while Idle can only be built through its protected
     * constructor.
     */
    sealed class CountryListAction {
        class Idle protected constructor() : CountryListAction() {
        }
        object Close : CountryListAction() {
        }
    }
}
