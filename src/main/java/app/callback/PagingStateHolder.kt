package app.callback

import android.content.Context
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.LoadType
import app.adapter.Adapter
import app.analytics5.EventSink
import app.billing.BillInfoHandler
import app.contracts.AppConfigSource
import app.contracts.AppStateProvider
import app.contracts.LocationSource2
import app.contracts.ObservableFlagSource
import app.contracts.PreferenceMockSystem
import app.di.Holder
import app.inject2.LogParams
import app.state.UiStateStore
import app.trip.TripSource
import ru.zennomex.driver.R
import schedulers.SchedulerProvider

/**
 * What the five untyped slots hold depends on the constructor used. Each method casts the slots to
 * the types it expects, so calling it on an instance built by another constructor throws
 * ClassCastException.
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

    // Kind 2 leaves every slot empty; any other kind starts with idle paging states.
    constructor(kind: Int) {
        if (kind != 2) {
            val notLoading = LoadState.NotLoading.Incomplete
            this.refresh = notLoading
            this.prepend = notLoading
            this.append = notLoading
            this.source = LoadStates.IDLE
        }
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

    constructor(
        components: wl.d_2,
        typeParameterResolver: wl.k_2,
        delegateForDefaultTypeQualifiers: Lazy<*>
    ) {
        this.refresh = components
        this.prepend = typeParameterResolver
        this.append = delegateForDefaultTypeQualifiers
        // The same Lazy goes into two slots; getTypeQualifiers reads it through source.
        this.source = delegateForDefaultTypeQualifiers
        this.mediator = yl.d_2(this, typeParameterResolver)
    }

    constructor(context: Context) {
        this.refresh = this
        this.prepend = re.f_2(context)
        val holderProvider = Holder.provider
        // Wrap in re.e_2 only when the provider is not one already, so wrappers never nest.
        val cachedHolderProvider = if (holderProvider is re.e_2<*>) holderProvider else re.e_2(holderProvider)
        this.append = cachedHolderProvider
        // prepend must be assigned before this line, because BillInfoHandler is built on top of
        // it.
        val contextProvider = this.prepend as re.a_2<*>
        val billInfoProvider: re.a_2<*> = BillInfoHandler(contextProvider, cachedHolderProvider)
        val cachedBillInfoProvider = if (billInfoProvider is re.e_2<*>) billInfoProvider else re.e_2(billInfoProvider)
        this.source = cachedBillInfoProvider
        // The chain runs context, holder, bill info, adapter; each step takes the wrapped provider
        // from the step before.
        val adapterProvider: re.a_2<*> = Adapter(cachedBillInfoProvider)
        this.mediator = if (adapterProvider is re.e_2<*>) adapterProvider else re.e_2(adapterProvider)
    }

    fun getTypeQualifiers(): tl.y_2 {
        // Valid only for an instance built from the Lazy constructor.
        return (source as Lazy<*>).value as tl.y_2
    }

    fun getPrimaryTypes(): ll.u_2 {
        return (refresh as wl.d_2).o
    }

    fun getModuleFragments(): zm.l_2 {
        return (refresh as wl.d_2).a
    }

    fun updateFrom(combinedLoadStates: CombinedLoadStates) {
        refresh = combinedLoadStates.refresh
        prepend = combinedLoadStates.prepend
        append = combinedLoadStates.append
        source = combinedLoadStates.source
        mediator = combinedLoadStates.mediator
    }

    fun getStateForType(type: LoadType, mediator: Boolean): LoadState? {
        // Returns null when the mediator is requested and none is set. Reading source throws on a
        // kind-2 instance.
        return ((if (mediator) this.mediator else this.source) as LoadStates?)?.get(type)
    }

    /**
     * Returns true when the stored LoadStates changed. A null mediator is treated as IDLE, but it
     * is compared against null, so the first mediator update always reports a change.
     */
    fun updateState(type: LoadType, mediator: Boolean, state: LoadState): Boolean {
        val value: LoadStates
        val unchanged: Boolean
        if (mediator) {
            val prev = this.mediator as LoadStates?
            val nullSafeInitial = prev ?: LoadStates.IDLE
            val newValue = nullSafeInitial.modifyState(type, state)
            value = newValue
            unchanged = newValue == prev
        } else {
            val mapSource = source as LoadStates
            value = mapSource.modifyState(type, state)
            unchanged = value == mapSource
        }
        if (mediator) {
            this.mediator = value
        } else {
            this.source = value
        }
        // refresh, prepend and append are derived from source and mediator, so they are recomputed
        // after every change.
        recalculate()
        return !unchanged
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
