package app.map.action

internal class LastPointSetter(
  private val presenter: LightMapFragment
) : (GeoPoint2) -> Unit {

  /**
   * Replaces any previously stored point on the fragment.
   */
  override fun invoke(it: GeoPoint2) {
    presenter.lastPoint = it
  }

}
