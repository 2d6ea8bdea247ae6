/*
 * Passes warning data to the fragment's traffic sign view, casting the receiver to
 * NavigationControlsFragment on each call.
 */
package app.map.navigation

import app.model2.TrafficSignWarningData

class TrafficSignWarningBinder(private val receiver: Any?) : (TrafficSignWarningData) -> Unit {
    override fun invoke(data: TrafficSignWarningData) {
        (receiver as NavigationControlsFragment).trafficSignWarningView.setData(data)
    }
}
