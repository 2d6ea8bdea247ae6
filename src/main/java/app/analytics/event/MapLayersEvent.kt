package app.analytics.event

import analytics4.Event2

/** Sent when the map layers sheet closes: the layer left on and whether the layers feature is on. */
class MapLayersEvent(layerName: String, layersFeatureEnabled: Boolean) :
    Event2("Map Layers - Close", mapOf("layer" to layerName, "layers_feature" to layersFeatureEnabled))
