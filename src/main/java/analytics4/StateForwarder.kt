/*
 * Relays state enter, exit, pause and resume to each child hub's state listener. Enter and exit
 * pass the same state number to every child.
 */
package analytics4

class StateForwarder(private val composite: CompositeTracker) : TrackerHub.StateListener {
        override fun onStateEnter(state: Int) {
            composite.trackers.forEach { it.hub.state.onStateEnter(state) }
        }

        override fun onStateExit(state: Int) {
            composite.trackers.forEach { it.hub.state.onStateExit(state) }
        }

        override fun onStatePause() {
            composite.trackers.forEach { it.hub.state.onStatePause() }
        }

        override fun onStateResume() {
            composite.trackers.forEach { it.hub.state.onStateResume() }
        }
    }
