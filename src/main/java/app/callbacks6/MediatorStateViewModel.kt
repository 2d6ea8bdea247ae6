/*
 * Registers one route-status callback with featureMediator when created and removes the same list
 * when cleared, so each received status is handed to cameraInfo only while the view model lives.
 */
package app.callbacks6

import androidx.lifecycle.ViewModel
import androidx.lifecycle.v_2
import app.listeners.CombinedListener
import app.route.event.RouteEventHandler
import driver.navigation.NavigatorManeuverInstruction

class MediatorStateViewModel(
    private val featureMediator: CombinedListener
) : ViewModel() {
    val cameraInfo = v_2<NavigatorManeuverInstruction?>(null)

    val features = listOf(
        RouteEventHandler.RouteStatusCallback { status ->
            cameraInfo.k(status)
        },
    )

    init {
        featureMediator.onItemsAdded(features)
    }

    override fun onCleared() {
        featureMediator.onItemsRemoved(features)
    }
}
