package app.map.action

import driver.navigation.NavigationEvent.RouteNameEvent
import logging.AppLogger
import ru.alneria.sdk.navigation.Model

internal class RoadNameLookup(
  private val presenter: MapScreenPresenter,
  private val navigationModel: Model
) : (Long?) -> Unit {

  /**
   * A null index, or one at or past the end of roadNames, publishes an empty name.
   */
  override fun invoke(index: Long?) {
    val roadName = index?.let { i ->
      val roadNames = navigationModel.route.roadNames
      // An out-of-range index is logged as an error, not thrown.
      if (i >= roadNames.size) {
        val msg = "index: ${i.toInt()}, size: ${roadNames.size}"
        AppLogger.error(IndexOutOfBoundsException(msg))
        null
      } else {
        roadNames[i.toInt()].roadName
      }
    }

    AppLogger.log("::2GIS roadName: [$roadName]")
    presenter.stateRelay.accept(RouteNameEvent(roadName.orEmpty()))
  }

}
