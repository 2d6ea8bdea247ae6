/*
 * UI events for the map screen. Singleton objects stand for events without a payload, and classes
 * carry data for the rest. The data classes compare by value, while `MapCameraMoved` and
 * `MapIndexed` compare by identity. `ActiveOrderStatusChanged` links map events to the
 * `OrderStatus2` states, and both its old and new status may be null.
 */
package app.delivery.ui

import app.listeners.UiEvent
import app.notification.InAppNotification
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2

sealed class MapEvent : UiEvent {

    object MapRecenter : MapEvent()

    object MapPanned : MapEvent()

    object MapZoomed : MapEvent()

    object MapLoaded : MapEvent()

    object MapReset : MapEvent()

    object MapTapped : MapEvent()

    object MapMarkersCleared : MapEvent()

    class MapCameraMoved(
        val camera: InAppNotification,
    ) : MapEvent()

    class MapIndexed(
        val index: Int,
    ) : MapEvent()

    data class BottomSheetHeightChanged(
        val height: Int,
    ) : MapEvent()

    data class ShowOrHideMapControls(
        val show: Boolean,
    ) : MapEvent()

    data class UpdateAlerts(
        val isVisible: Boolean,
        val counter: Int,
        val isUnread: Boolean,
    ) : MapEvent()

    /**
     * With its defaults, `UpdateControlsAlpha()` called without arguments means fully opaque,
     * visible controls.
     */
    data class UpdateControlsAlpha(
        val alpha       : Float = 1F,
        val visible     : Boolean = true,
    ) : MapEvent()

    data class ShowAllPointsOnMap(
        val points: List<GeoPoint2>,
    ) : MapEvent()

    data class ActiveOrderStatusChanged(
        val oldStatus: OrderStatus2?,
        val newStatus: OrderStatus2?,
    ) : MapEvent()
}
