package map2

import app.listing.ItemsSource
import app.mapping3.ModelMapper
import app.rx.helpers.CombinerFunction
import app.sampling.SamplingState
import location.LocationProvider2
import lj.o_2
import usecases.MapLayersPreferencesUseCase

class ZoneStateRepository(
  val observeLocationUseCase: LocationProvider2,
  val mapLayersPreferencesUseCase: MapLayersPreferencesUseCase,
  val deliveryPolygonsRepository: ItemsSource
): ZoneStateProvider {

    /**
     * Map-layer preferences go through extractValue (the demand-delivery layer flag): off gives
     * Disabled, on gives the level of the delivery zone around the driver's location (CombinerFunction).
     */
    override fun observeZoneState(): o_2<SamplingState> {
        return mapLayersPreferencesUseCase.observePreferences()
            .R(ModelMapper.extractValue)
            .u()
            .n0 { enabled: Any ->
                if (!(enabled as Boolean)) o_2.Q<SamplingState>(SamplingState.Disabled)
                else o_2.i(observeLocationUseCase.observeLocation(), deliveryPolygonsRepository.fetchItems(), CombinerFunction(this) as io.reactivex.functions.BiFunction<Any, Any, SamplingState>)
            }
    }
}
