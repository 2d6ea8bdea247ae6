/*
 * Declares a lookup that yields TrackerLocatorData results for a query string.
 */
package app.messaging

import app.messages.TrackerLocatorData
import lj.o_2

interface SearchLookup {
    fun observeResults(query: String): o_2<TrackerLocatorData>
}
