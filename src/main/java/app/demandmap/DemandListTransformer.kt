package app.demandmap

import app.map.model.MapBounds
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import polygons.Demand

/**
 * Turns the map camera's viewport into the demand list shown in it (DispatchCallable kind 19 builds
 * kind 3, the path of the new surge API, switched to on each debounced viewport): the view model's
 * demand polygons, keeping those whose outline reaches into the viewport.
 */
class DemandListTransformer(
    private val viewModel: DemandMapViewModel,
    private val kind: Int
) : Function<MapBounds, ObservableSource<List<Demand>>> {

    override fun apply(viewPort: MapBounds): ObservableSource<List<Demand>> =
        viewModel.demandPolygonListUseCase.observeDemandList().map { list ->
            list.filter { it.reaches(viewPort) }
        }

    /** The outline's bounding box overlaps the viewport (left/right are longitudes, top/bottom latitudes). */
    private fun Demand.reaches(viewPort: MapBounds): Boolean =
        points.isNotEmpty() &&
            points.minOf { it.latitude } <= viewPort.top && points.maxOf { it.latitude } >= viewPort.bottom &&
            points.minOf { it.longitude } <= viewPort.right && points.maxOf { it.longitude } >= viewPort.left
}
