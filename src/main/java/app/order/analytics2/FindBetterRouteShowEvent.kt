/*
 * Analytics event for a shown find-better-route prompt, with its stage.
 */
package app.order.analytics2

import analytics4.VersionedEvent

class FindBetterRouteShowEvent(
    stage: String
) : VersionedEvent(
    eventName = "Order - Navigator - Find Better Route - Show",
    mapOf(
        "stage" to stage
    )
)
