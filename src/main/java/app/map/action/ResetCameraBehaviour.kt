/*
 * Switches the fragment's map camera to follow position with FollowBearing.SATELLITE, with tilt
 * and zoom following turned off. It does nothing while the fragment has no map.
 */
package app.map.action

import ru.alneria.sdk.map.CameraBehaviour
import ru.alneria.sdk.map.FollowBearing
import ru.alneria.sdk.map.FollowPosition
import ru.alneria.sdk.map.FollowTilt
import ru.alneria.sdk.map.FollowZoom

internal class ResetCameraBehaviour(
  private val presenter: LightMapFragment
) : () -> Unit {

  override fun invoke() {
    presenter.map
      ?.camera
      ?.apply {
        setBehaviour(
          CameraBehaviour(
            FollowPosition(
              bearing = FollowBearing.SATELLITE,
              tilt = FollowTilt.OFF,
              zoom = FollowZoom.OFF
            )
          )
        )
      }
  }

}
