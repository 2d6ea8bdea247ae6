package app.analytics5

import java.util.SortedMap

/** An app event by its string resource, as the support log's callers write it (BlockingDialog): logEvent. */
fun EventSink.log(resId: Int, params: SortedMap<String, String>? = null) = logEvent(resId, params)
