package app.analytics

/** An event's parameters: the action log's sorted parameter map, which EventSink.logEvent takes. */
internal typealias EventParams = app.inject2.LogParams
