/*
 * Relays session start and end to each child hub's session listener, in the composite's order.
 */
package analytics4

class SessionForwarder(private val composite: CompositeTracker) : TrackerHub.SessionListener {
        override fun onSessionStart() {
            composite.trackers.forEach { it.hub.session.onSessionStart() }
        }

        override fun onSessionEnd() {
            composite.trackers.forEach { it.hub.session.onSessionEnd() }
        }
    }
