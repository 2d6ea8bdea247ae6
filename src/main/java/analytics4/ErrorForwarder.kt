/*
 * Relays onError to each child hub of the given composite.
 */
package analytics4

class ErrorForwarder(private val composite: CompositeTracker) : TrackerHub.ErrorListener {
        override fun onError() {
            composite.trackers.forEach { it.hub.error.onError() }
        }
    }
