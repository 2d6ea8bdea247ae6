package countries

import authanalytics.AuthAnalyticsUseCase
import countrydomain.CountryUseCase
import countrymodel.Country
import app.countries.CountryListState
import gf.s0_2
import app.network.errors2.NetworkErrors
import ru.zennomex.driver.R
import schedulers.BaseSchedulerProvider
import sj.d_2
import app.insets.BaseViewModel

class CountryListViewModel(
    private val countryUseCase: CountryUseCase,
    private val baseSchedulerProvider: BaseSchedulerProvider,
    private val authAnalyticsUseCase: AuthAnalyticsUseCase
) : BaseViewModel<CountryListState>(
    CountryListState(CountryListState.RenderType.UNKNOWN.value, false, emptyList(), "", false, false)
) {

    /**
     * Checked by loadCountries: when non-empty, the list is shown again with no new request.
     */
    private var countries: List<Country> = emptyList()

    override fun render(viewState: CountryListState) {
    }

    /**
     * Only the empty case logs, sets isRefreshing with the progress-bar type, and subscribes to
     * countryUseCase.timerFlow().
     */
    fun loadCountries() {
        if (countries.isNotEmpty()) {
            showCountries(countries)
        } else {
            authAnalyticsUseCase.trackResourceEvent(R.string.support_log_loading_countries)
            updateState { val viewState = it
                viewState.apply {
                    isRefreshing = true
                    setType(CountryListState.RenderType.RENDER_PROGRESS_BAR.value)
                }
            }
            // The callback gets a list or an error. Errors pass "" as the message, which is
            // non-null: errorMessage becomes "" and the log shows "" rather than "uknown".
            val observer = d_2<List<Country>> { list, error ->
                if (error != null) showError("", error) else showCountries(list)
            }
            countryUseCase.timerFlow()
                .z(baseSchedulerProvider.newThread())
                .r(baseSchedulerProvider.trampoline())
                .a(observer)
            // The observer is added to disposables together with the view model's other
            // subscriptions.
            disposables.c(observer)
        }
    }

    fun showCountries(list: List<Country>) {
        authAnalyticsUseCase.trackResourceEventWithParams(R.string.support_log_loaded_countries, s0_2.Q(Pair("countries", list.toString())))
        updateState { val viewState = it
            viewState.apply {
                countries = list
                // A successful load clears isRetryable, so a retry offered after an earlier error
                // is withdrawn.
                isRetryable = false
                setType(CountryListState.RenderType.RENDER_COUNTRY_LIST.value)
            }
        }
    }

    /**
     * A null message keeps the previous errorMessage. isNetworkError is recomputed from the
     * throwable on every call.
     */
    fun showError(message: String?, throwable: Throwable?) {
        authAnalyticsUseCase.trackResourceEventWithParams(R.string.support_log_load_countries_error, s0_2.Q(Pair("error", message ?: "uknown")))
        updateState { val viewState = it
            viewState.apply {
                isNetworkError = NetworkErrors.isConnectionError(throwable)
                message?.let {
                    errorMessage = it
                }
                isRetryable = true
                setType(CountryListState.RenderType.RENDER_ERROR.value)
            }
        }
    }

    /**
     * Actions the country list can emit. Close is a single shared instance.
     */
    sealed class CountryListAction {
        class Idle protected constructor() : CountryListAction() {
        }
        object Close : CountryListAction() {
        }
    }
}
