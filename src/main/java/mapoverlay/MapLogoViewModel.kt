/*
 * Relays four kinds of sheet events into holders for bottom padding, alerts parameters, alpha
 * parameters and logo visibility. Each listener passes its event value to the matching holder's k
 * call. The listener list is built once, registered with featureMediator in onStart and removed in
 * onStop, so events reach the holders only while the list is registered.
 */
package mapoverlay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.v_2
import app.listeners.CombinedListener
import app.listeners.Listener as ObservableListener
import map.geometry.MapRouteController
import ui.sheet.AlertsParameters
import ui.sheet.AlphaParameters
import ui.sheet.SheetEventHandler.AlertsHandler as FragmentAlertsEventHandler
import ui.sheet.SheetEventHandler.AlphaHandler as FragmentAlphaEventHandler
import ui.sheet.SheetEventHandler.BooleanHandler as FragmentBooleanEventHandler
import ui.sheet.SheetEventHandler.IntHandler as FragmentIntEventHandler

class MapLogoViewModel(
    val featureMediator: CombinedListener,
    val mapLogoPaddingInteractor: MapRouteController) : ViewModel() {

    val bottomPadding = v_2<Int>()
    val mapState = v_2<AlphaParameters>()
    val selectedAddress = v_2<AlertsParameters>()
    val logoVisible = v_2<Boolean>()

    val subscriptions: List<ObservableListener> =
            listOf(
                    FragmentIntEventHandler { bottomPadding.k(it) },
                    FragmentAlertsEventHandler { selectedAddress.k(it) },
                    FragmentAlphaEventHandler { mapState.k(it) },
                    FragmentBooleanEventHandler { logoVisible.k(it) })

    fun onStart() {
        featureMediator.onItemsAdded(subscriptions)
    }

    /**
     * Removes the same list instance that onStart added, so calls are meant to pair onStart with a
     * later onStop.
     */
    fun onStop() {
        featureMediator.onItemsRemoved(subscriptions)
    }
}
