/*
 * Logs, then makes the given map's camera follow position, tilt and zoom with
 * FollowBearing.SATELLITE. Unlike ResetCameraBehaviour, it holds a non-null Map, so it always
 * applies.
 */
package app.map.action

import ru.alneria.sdk.map.CameraBehaviour
import ru.alneria.sdk.map.FollowBearing
import ru.alneria.sdk.map.FollowPosition
import ru.alneria.sdk.map.FollowTilt
import ru.alneria.sdk.map.FollowZoom
import ru.alneria.sdk.map.Map
import logging.AppLogger

internal class SetCameraBehaviour(
  private val map: Map
) : () -> Unit {

  override fun invoke() {
    AppLogger.log("::2GIS setBehaviour")
    map.camera.setBehaviour(
      CameraBehaviour(
        FollowPosition(
          bearing = FollowBearing.SATELLITE,
          tilt = FollowTilt.ON,
          zoom = FollowZoom.ON
        )
      )
    )
  }

}
