/*
 * Relays start, stop and foreground calls to each child hub's lifecycle listener, re-reading the
 * composite's trackers on each call.
 */
package analytics4

class LifecycleForwarder(private val composite: CompositeTracker) : TrackerHub.LifecycleListener {
    override fun onStart() {
        composite.trackers.forEach { it.hub.lifecycle.onStart() }
    }

    override fun onStop() {
        composite.trackers.forEach { it.hub.lifecycle.onStop() }
    }

    override fun onForeground() {
        composite.trackers.forEach { it.hub.lifecycle.onForeground() }
    }
}
