/*
 * Produces the marker stream for a map layer from two inputs: a Boolean flag stream from
 * observeDriverLocation, and robot types taken from demandRepository's items. Both inputs, with
 * LocationIconMapper.iconInstance as the combining function, are passed to o_2.i, and u() is
 * applied to the result.
 */
package app.location4

import app.blocking4.BlockingFlagSource
import app.map.marker.DriverMarkerType
import app.map.visibility.ModelMapper
import app.pipeline2.ItemsSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import lj.o_2
import map.geometry.MapTileSource
import robot.state.RobotType2
import robot.state.SourcedRobot

class DemandLayerRepository(
  val observeDriverLocation: BlockingFlagSource,
  val demandRepository: ItemsSource
) : MapTileSource {
    /**
     * LocationIconMapper builds each marker type from observeDriverLocation's stream and
     * demandRepository's items after ROBOT_TYPE is applied.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeTiles(): o_2<DriverMarkerType> {
        // The function casts only satisfy the generic signatures and are unchecked at runtime. A
        // mapper whose real input or output types differ would fail only when it is invoked on an
        // item, not here.
        return o_2.i(
            this.observeDriverLocation.invoke(),
            this.demandRepository.items()
                .R(ModelMapper.ROBOT_TYPE as Function<SourcedRobot, RobotType2>),
            LocationIconMapper.iconInstance as BiFunction<Boolean, RobotType2, DriverMarkerType>
        ).u()
    }
}
