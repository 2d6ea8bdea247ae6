/*
 * Sets the map camera padding from the sheet padding data through LightMapFragment.mapPadding. It
 * passes zero for three extra offsets and 16 dp, converted to pixels, for the last.
 */
package app.map.action

import app.map.ui.MapPaddingData
import app.sheet2.SheetDimens
import ru.alneria.sdk.map.Map

internal class CameraPaddingHandler(
  private val presenter: LightMapFragment
) : (Pair<Map, MapPaddingData>) -> Unit {

  override fun invoke(
    e: Pair<Map, MapPaddingData>
  ) {
    val (map, paddingData) = e
    map.camera.apply {
      setPadding(
        presenter.mapPadding(
          paddingData,
          0,
          0,
          0,
          SheetDimens.dpToPx(16)
        )
      )
    }
  }

}
