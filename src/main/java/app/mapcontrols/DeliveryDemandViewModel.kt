/*
 * Keeps a MainMapControlsState in stateLiveData and exposes the injected schedulers, demand
 * providers and feature flags as public fields.
 */
package app.mapcontrols

import androidx.lifecycle.v_2
import app.map4.MainMapControlsState
import app.features4.FeatureFlags
import base.viewmodel.BaseViewModel
import map2.MapStateProvider
import map2.ZoneStateProvider
import schedulers.SchedulerProvider

class DeliveryDemandViewModel(
    schedulerProvider: SchedulerProvider,
    getDeliveryDemandLevelUseCase: ZoneStateProvider,
    getDeliveryDemandStateUseCase: MapStateProvider,
    features: FeatureFlags
) : BaseViewModel() {

    val schedulers = schedulerProvider

    val deliveryDemandRepository = getDeliveryDemandLevelUseCase

    val deliveryDemandStateRepository = getDeliveryDemandStateUseCase

    val features = features

    val stateLiveData: v_2<MainMapControlsState> = v_2()

    fun updateState(update: (MainMapControlsState) -> MainMapControlsState) {
        // The update function runs only when d() returns a non-null state, and k() receives its
        // result. When d() returns null, the call does nothing.
        stateLiveData.d()?.let { state -> stateLiveData.k(update(state)) }
    }
}
