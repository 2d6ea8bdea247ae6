/*
 * Named analytics event carrying only the controls client as source.
 */
package app.order.analytics2

import analytics4.VersionedEvent

class SourceEvent(
    eventName: String,
    controlsClientName: String
) : VersionedEvent(
    eventName,
    mapOf(
        "source" to controlsClientName
    ),
    1
)
