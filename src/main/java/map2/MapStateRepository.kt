/*
 * Supplies the Demand stream for the map, driven by the map-layer preferences. MapState, defined
 * here, is the pair that MapStateCombiner builds and that DemandLevelCombiner reads.
 */
package map2

import app.map.demand.DispatchingMapper
import app.map.model.MapCameraState
import app.mapping3.ModelMapper
import app.sampling.Demand
import demand.DemandDomainApi
import location.model.Location2
import lj.o_2
import map.geometry.MapBoundsSource
import usecases.MapLayersPreferencesUseCase
import navigation.contracts.RouterProvider
import schedulers.SchedulerProvider

class MapStateRepository(
  val mapLayersPreferencesUseCase: MapLayersPreferencesUseCase,
  val demandDomainApi: DemandDomainApi,
  val locationDomainApi: RouterProvider,
  val observeMapCameraStateUseCase: MapBoundsSource,
  val schedulers: SchedulerProvider
) : MapStateProvider {
    /**
     * Map-layer preferences go through extractValue (their demandDelivery flag), and each result is handed to
     * DispatchingMapper with this repository.
     */
    override fun observeMapState(): o_2<Demand> {
        // The whole repository, not single sources, is handed to DispatchingMapper, and all
        // constructor sources are public vals.
        return mapLayersPreferencesUseCase.observePreferences()
            .R(ModelMapper.extractValue)
            .u()
            .n0(DispatchingMapper(this) as io.reactivex.functions.Function<Any, io.reactivex.ObservableSource<Demand>>)
    }

    /**
     * As a data class, two MapStates are equal when both the location and the camera state are
     * equal.
     */
    data class MapState(
      val driverLocation: Location2,
      val cameraState: MapCameraState
    )
}
