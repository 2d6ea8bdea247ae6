package app.callback

import app.analytics5.EventSink
import app.contracts.AppConfigSource
import app.contracts.AppStateProvider
import app.contracts.LocationSource2
import app.contracts.ObservableFlagSource
import app.contracts.PreferenceMockSystem
import app.inject2.LogParams
import app.state.UiStateStore
import app.trip.TripSource
import ru.zennomex.driver.R
import schedulers.SchedulerProvider

/**
 * What the five untyped slots hold depends on the constructor used. Each method casts the slots to
 * the types it expects, so calling it on an instance built by another constructor throws
 * ClassCastException.
 * The kinds built from an int (androidx.paging's load-state collection, with its internal members), from the Kotlin
 * reflection resolver's context and from a Context (a shrunk library's provider graph) copied the libraries' own code;
 * no file of this project builds them and the libraries run that code themselves, so their constructors and methods
 * are gone.
 */
class PagingStateHolder {
    var refresh: Any? = null
    var prepend: Any? = null
    var append: Any? = null
    var source: Any? = null
    var mediator: Any? = null

    constructor(
        tripSource: TripSource,
        uiStateStore: UiStateStore,
        supportLog: EventSink,
        schedulerProvider: SchedulerProvider
    ) {
        this.refresh = tripSource
        this.prepend = uiStateStore
        this.append = supportLog
        this.source = schedulerProvider
    }

    constructor(
        httpMockSystem: AppStateProvider,
        preferenceMockSystem: PreferenceMockSystem,
        remoteConfigMockSystem: AppConfigSource,
        sensorsMockSystem: LocationSource2,
        webSocketMockSystem: ObservableFlagSource
    ) {
        this.refresh = httpMockSystem
        this.prepend = preferenceMockSystem
        this.append = remoteConfigMockSystem
        this.source = sensorsMockSystem
        this.mediator = webSocketMockSystem
    }

    fun showBatteryOptimizationMessage(isOn: Boolean, isAppJustStarted: Boolean) {
        val msg = if (isOn) R.string.is_ignoring_battery_optimization_on else R.string.is_ignoring_battery_optimization_off
        // Works only when append holds the EventSink from the first constructor.
        var eventSink = this.append as EventSink
        var logParams = LogParams()
        logParams.putBoolean("is_app_just_started", isAppJustStarted)
        eventSink.logEvent(msg, logParams)
    }
}
