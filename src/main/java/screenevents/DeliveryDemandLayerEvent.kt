package screenevents

import analytics4.VersionedEvent

/** Sent when the delivery demand layer is switched on the map layers screen. */
class DeliveryDemandLayerEvent(isLayerSelected: Boolean) :
    VersionedEvent("Map Layers - Delivery Demand", mapOf("is_selected" to isLayerSelected))
