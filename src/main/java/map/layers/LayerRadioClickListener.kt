/*
 * Binds one LayerPair to the adapter so a chosen Position reaches onDoubleItemChecked with that
 * pair.
 */
package map.layers

import app.model2.MapLayerState
import app.model2.MapLayerState.LayerPair.Position

class LayerRadioClickListener(
    val adapter: LayersAdapter,
    val model: MapLayerState.LayerPair
) : (Position) -> Unit {

    override fun invoke(position: Position) {
        adapter.onDoubleItemChecked(model, position)
    }
}
