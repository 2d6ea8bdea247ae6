package app.model2

/**
 * Subclasses carry mutable vars and are not data classes, so equality is by identity.
 */
sealed class MapLayerState {

    // A single layer that can be toggled on or off

    class SingleLayer(val type: MapLayerType, var toggled: Boolean) : MapLayerState()

    // Two layers together with the position of the selected one

    class LayerPair(val layers: Pair<MapLayerType, MapLayerType>, var selectedPosition: Position) :
        MapLayerState() {

        enum class Position { FIRST, SECOND, NOT_SELECTED }
    }
}
