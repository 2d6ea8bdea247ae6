package app.callback

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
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
 * The kinds built from an int (androidx.paging's load-state collection), from the Kotlin reflection resolver's context
 * and from a Context (a shrunk library's provider graph) copied the libraries' own code; nothing here builds them. The
 * load-state members that use only paging's public API are here; the int constructor, getStateForType and updateState
 * (paging's internal IDLE, Incomplete, get and modifyState) and the other two kinds (classes the tree doesn't hold)
 * stay out.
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

    fun updateFrom(combinedLoadStates: CombinedLoadStates) {
        refresh = combinedLoadStates.refresh
        prepend = combinedLoadStates.prepend
        append = combinedLoadStates.append
        source = combinedLoadStates.source
        mediator = combinedLoadStates.mediator
    }

    /**
     * Throws when refresh, prepend, append or source is null or of another type, e.g. on a kind-2
     * instance.
     */
    fun snapshot(): CombinedLoadStates {
        return CombinedLoadStates(
            this.refresh as LoadState,
            this.prepend as LoadState,
            this.append as LoadState,
            this.source as LoadStates,
            this.mediator as LoadStates?
        )
    }

    fun showBatteryOptimizationMessage(isOn: Boolean, isAppJustStarted: Boolean) {
        val msg = if (isOn) R.string.is_ignoring_battery_optimization_on else R.string.is_ignoring_battery_optimization_off
        // Works only when append holds the EventSink from the first constructor.
        var eventSink = this.append as EventSink
        var logParams = LogParams()
        logParams.putBoolean("is_app_just_started", isAppJustStarted)
        eventSink.logEvent(msg, logParams)
    }

    /**
     * For refresh, the source refresh state serves as both the gating state and the source state.
     */
    fun recalculate() {
        this.refresh = pickState(
            this.refresh as LoadState?,
            (this.source as LoadStates).refresh,
            (this.source as LoadStates).refresh,
            if (this.mediator != null) (this.mediator as LoadStates).refresh else null
        )
        this.prepend = pickState(
            this.prepend as LoadState?,
            (this.source as LoadStates).refresh,
            (this.source as LoadStates).prepend,
            if (this.mediator != null) (this.mediator as LoadStates).prepend else null
        )
        this.append = pickState(
            this.append as LoadState?,
            (this.source as LoadStates).refresh,
            (this.source as LoadStates).append,
            if (this.mediator != null) (this.mediator as LoadStates).append else null
        )
    }

    /**
     * With no remote state, the source state is used. Otherwise, a previous Loading is held until
     * source refresh and remote are both NotLoading, or remote is an Error. Example: previous
     * Loading, source Loading, remote NotLoading keeps Loading.
     */
    fun pickState(
        previousState: LoadState?,
        sourceRefreshState: LoadState?,
        sourceState: LoadState?,
        remoteState: LoadState?
    ): LoadState? {
        val result: LoadState?
        if (remoteState == null) {
            result = sourceState
        } else {
            if (previousState !is LoadState.Loading) {
                result = remoteState
            } else if ((sourceRefreshState is LoadState.NotLoading && remoteState is LoadState.NotLoading) || remoteState is LoadState.Error) {
                result = remoteState
            } else {
                result = previousState
            }
        }
        return result
    }
}
