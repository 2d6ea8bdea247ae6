package analytics

import analytics4.VersionedEvent

/** A named analytics event with its parameters, sent through a Tracker. */
class AnalyticsEvent(
    name: String,
    parameters: Map<String, Any?>? = null,
    isSticky: Boolean = false,
) : VersionedEvent(name, parameters.orEmpty().toMutableMap(), isSticky = isSticky)
