/*
 * Relays onPush to each child hub of the given composite.
 */
package analytics4

class PushForwarder(private val composite: CompositeTracker) : TrackerHub.PushListener {
        override fun onPush() {
            composite.trackers.forEach { it.hub.push.onPush() }
        }
    }
