package app.location4

import app.blocking4.BlockingFlagSource
import app.map.marker.DriverMarkerType
import app.map.visibility.ModelMapper
import app.pipeline2.ItemsSource
import lj.o_2
import map.geometry.MapTileSource

class DemandLayerRepository(
  val observeDriverLocation: BlockingFlagSource,
  val demandRepository: ItemsSource
) : MapTileSource {
    /**
     * LocationIconMapper builds each marker type from observeDriverLocation's stream and
     * demandRepository's items after robotStateExtractor is applied.
     */
    override fun observeTiles(): o_2<DriverMarkerType> {
        return o_2.i(
            this.observeDriverLocation.invoke(),
            this.demandRepository.items()
                .R(ModelMapper.robotStateExtractor),
            LocationIconMapper.INSTANCE
        ).u()
    }
}
