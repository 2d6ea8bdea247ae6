/*
 * On each tap, queries the map for rendered objects within 5 screen units and hands them to a new
 * RenderedObjectsClickHandler. It then reports the touch to the presenter, even without a map.
 */
package app.map.action

import ru.alneria.sdk.map.ScreenDistance
import ru.alneria.sdk.map.ScreenPoint
import ru.alneria.sdk.map.TouchEventsObserver

internal class TouchObserver(
  private val presenter: LightMapFragment
) : TouchEventsObserver {

  override fun onTap(point: ScreenPoint) {
    super.onTap(point)
    val map = presenter.map
    if (map != null) {
      map.getRenderedObjects(point, ScreenDistance(5f)).onResult(RenderedObjectsClickHandler(presenter))
    }
    (presenter.viewModel as MapScreenPresenter).mapTouchHandler.onMapTouched()
  }

}
