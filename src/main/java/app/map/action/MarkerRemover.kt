/*
 * Removes a marker from the fragment's object manager, and does nothing while that manager is
 * null.
 */
package app.map.action

import ru.alneria.sdk.map.Marker

internal class MarkerRemover(
  private val presenter: LightMapFragment
) : (Marker) -> Unit {

  override fun invoke(marker: Marker) {
    presenter.objectManager?.removeObject(marker)
  }

}
