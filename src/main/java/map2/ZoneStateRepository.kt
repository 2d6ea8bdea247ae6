package map2

import app.listing.ItemsSource
import app.mapping3.ModelMapper
import app.rx.functions.SwitchFunction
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
     * Map-layer preferences go through extractValue, and each result is handed to SwitchFunction
     * with this repository.
     */
    override fun observeZoneState(): o_2<SamplingState> {
        return mapLayersPreferencesUseCase.observePreferences()
            .R(ModelMapper.extractValue)
            .u()
            .n0(SwitchFunction(this) as io.reactivex.functions.Function<Any, io.reactivex.ObservableSource<SamplingState>>)
    }
}
