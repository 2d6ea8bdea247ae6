package analytics

import analytics4.Event2

/** An analytics event by its name and parameters, sent through the trackers like any Event2. */
open class Event(
    name: String,
    params: Map<String, Any?> = emptyMap(),
) : Event2(name, params.toMutableMap())
