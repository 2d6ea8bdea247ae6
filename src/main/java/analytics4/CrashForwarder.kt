/*
 * Relays onCrash to each child hub of the given composite.
 */
package analytics4

class CrashForwarder(private val composite: CompositeTracker) : TrackerHub.CrashListener {
        override fun onCrash() {
            composite.trackers.forEach { it.hub.crash.onCrash() }
        }
    }
