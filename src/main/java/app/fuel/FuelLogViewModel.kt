/*
 * Turns the page config, the device location and events sent by the page into data for the
 * fragment, the support log and analytics. configureWebView builds the config and publishes it
 * through webConfigLiveData. Location updates are dropped until the bridge sets isReady, and after
 * that each one is posted to locationLiveData. Page events are parsed from JSON into sorted string
 * maps and sent either to Tracker or to EventSink; any parsing or dispatch failure is itself
 * logged.
 */
package app.fuel

import analytics4.Tracker
import android.location.Location
import androidx.lifecycle.MutableLiveData
import base.viewmodel.BaseViewModel
import com.google.gson.Gson
import analytics.event.ScreenAnalyticsEvent
import javax.inject.Inject
import location.LocationProvider2
import ru.zennomex.driver.R
import ru.zennomex.driver.domain.LogLevel
import app.webconfig.FuelWebConfig
import app.webconfig.WebConfigFactory
import schedulers.SchedulerProvider
import app.analytics5.EventSink
import timber.log.Timber

class FuelLogViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    locationProviderRepository: LocationProvider2,
    private val getFuelWebConfigUseCase: WebConfigFactory,
    private val analytics: Tracker,
    private val gson: Gson,
    val supportLog: EventSink,
) : BaseViewModel() {

    /**
     * Written by the bridge on a WebView thread and read in the location stream's filter on
     * another thread; Volatile makes the write visible there. Locations seen before it is true are
     * discarded, not buffered.
     */
    @Volatile
    var isReady = false
    val webConfigLiveData: MutableLiveData<FuelWebConfig> = MutableLiveData()
    val locationLiveData: MutableLiveData<Location> = MutableLiveData()

    init {
        addDisposable(
            locationProviderRepository.observeLocation()
                .subscribeOn(schedulerProvider.newThread())
                .observeOn(schedulerProvider.trampoline())
                .filter { isReady }
                .subscribe(::publishLocation) { }
        )
    }

    fun configureWebView(theme: String, preselectStationId: String?, preselectWashStationId: String?) {
        val config = getFuelWebConfigUseCase.createConfig(theme, preselectStationId, preselectWashStationId)
        // This uses setValue, so the method must be called on the main thread, as initViews does.
        webConfigLiveData.value = config
        supportLog.logEvent(R.string.fuel_log_loading, sortedMapOf("url" to config.url))
    }

    fun postFuelLogEvent(name: String, contextAsJson: String, level: String) {
        try {
            // Gson reads untyped JSON numbers as Double before they are turned into strings, so
            // {"a":1,"b":"x"} becomes {a=1.0, b=x}. Input of "null" or an empty string gives a
            // null map, and the resulting exception takes the catch path.
            val args = gson.fromJson(contextAsJson, mutableMapOf<String, Any?>().javaClass)
                .mapValues { "${it.value}" }
                .toSortedMap()
            // The level comes as a numeric code; analytics-level events go to analytics instead of the support log
            val levelCode = level.toIntOrNull() ?: LogLevel.SUPPORT.intValue
            if (levelCode == LogLevel.ANALYTICS.intValue) {
                analytics.dispatchScreen(ScreenAnalyticsEvent(name, args.toMap()))
            } else {
                supportLog.logNamedEvent(name, args, LogLevel.fromIntValue(levelCode))
            }
        } catch (ex: Exception) {
            Timber.e(ex, "Error while parsing fuel log params")
            supportLog.logEvent(
                R.string.fuel_log_event_from_webview_error,
                sortedMapOf(
                    "name" to name,
                    "contextAsJson" to contextAsJson,
                    "level" to level,
                    "error" to ex.toString()
                )
            )
        }
    }

    /**
     * Same parsing as postFuelLogEvent, but without a level; the event always goes to analytics.
     */
    fun dispatchScreen(name: String, contextAsJson: String) {
        try {
            val args = gson.fromJson(contextAsJson, mutableMapOf<String, Any?>().javaClass).mapValues { "${it.value}" }.toSortedMap()
            analytics.dispatchScreen(ScreenAnalyticsEvent(name, args.toMap()))
        } catch (ex: Exception) {
            Timber.e(ex, "Error while parsing fuel log params")
            supportLog.logEvent(
                R.string.fuel_log_event_from_webview_error,
                sortedMapOf(
                    "name" to name,
                    "contextAsJson" to contextAsJson,
                    "error" to ex.toString()
                )
            )
        }
    }

    private fun publishLocation(location: Location) {
        // If several posts happen before the main thread runs, observers see only the latest
        // location.
        locationLiveData.postValue(location)
    }

    fun reportPageLoadError(url: String?, error: String) {
        Timber.w("Error load fuel page $url $error")
        // A null url is logged as the text "null".
        supportLog.logEvent(R.string.fuel_log_load_page_error, sortedMapOf("url" to url.toString(), "error" to error))
    }
}
