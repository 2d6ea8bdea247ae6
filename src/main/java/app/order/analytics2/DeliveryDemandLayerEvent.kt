/*
 * Builds a named analytics event that reports the controls client as source, plus the delivery
 * demand layer toggle and on-state.
 */
package app.order.analytics2

import analytics4.VersionedEvent

class DeliveryDemandLayerEvent(
    eventName: String,
    controlsClientName: String,
    deliveryDemandLayerFeatureToggle: Boolean,
    deliveryDemandLayerOn: Boolean
) : VersionedEvent(
    eventName,
    mapOf(
        "source" to controlsClientName,
        "delivery_demand_layer_feature_toggle" to deliveryDemandLayerFeatureToggle,
        "delivery_demand_layer_on" to deliveryDemandLayerOn
    ),
    1
)
