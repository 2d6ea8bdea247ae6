/*
 * Analytics event for a find-better-route click, carrying the stage.
 */
package app.order.analytics2

import analytics4.VersionedEvent

class FindBetterRouteClickEvent(
    stage: String
) : VersionedEvent(
    eventName = "Order - Navigator - Find Better Route - Click",
    mapOf(
        "stage" to stage
    )
)
