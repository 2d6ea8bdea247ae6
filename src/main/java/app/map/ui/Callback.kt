/*
 * Wraps typed lambdas for map screen events in a sealed hierarchy. Each subclass fixes the payload
 * type T and supplies the lambda: Unit for plain signals, Boolean for on/off, or a Location2, a
 * Point or a list of GeoPoint2. The base class forwards both ways of calling to that lambda.
 * Because Callback is itself a function type and an ActionCallback, one instance can be passed
 * wherever either is expected.
 */
package app.map.ui

import android.graphics.Point
import app.listeners.Listener as ActionCallback
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2
import location.model.Location2

sealed class Callback<T> : (T) -> Unit, ActionCallback {

    abstract val callback: (T) -> Unit

    /**
     * Calling the instance like a function, as callback(data), ends here.
     */
    override fun invoke(data: T) {
        this.callback.invoke(data)
    }

    /**
     * Named form of the same forwarding as invoke, for call sites that use an explicit method.
     */
    fun dispatch(data: T) {
        this.callback.invoke(data)
    }

    class StartAction(override val callback: (Unit) -> Unit)
        : Callback<Unit>()

    class NotifyAction(override val callback: (Unit) -> Unit)
        : Callback<Unit>()

    class SelectAction(override val callback: (Location2) -> Unit)
        : Callback<Location2>()

    class ClickAction(override val callback: (Unit) -> Unit)
        : Callback<Unit>()

    class SignalAction(override val callback: (Unit) -> Unit)
        : Callback<Unit>()

    /**
     * EnableAction, DisableAction and ToggleAction share the Boolean payload, so only their class
     * tells them apart.
     */
    class EnableAction(override val callback: (Boolean) -> Unit)
        : Callback<Boolean>()

    class DismissAction(override val callback: (Unit) -> Unit)
        : Callback<Unit>()

    class ResumeAction(override val callback: (Unit) -> Unit)
        : Callback<Unit>()

    class PauseAction(override val callback: (Unit) -> Unit)
        : Callback<Unit>()

    class StopAction(override val callback: (Unit) -> Unit)
        : Callback<Unit>()

    class PointAction(override val callback: (Point) -> Unit)
        : Callback<Point>()

    /**
     * The list goes to the lambda as received, so an empty list reaches it unchanged.
     */
    class PointListAction(override val callback: (List<GeoPoint2>) -> Unit)
        : Callback<List<GeoPoint2>>()

    class DisableAction(override val callback: (Boolean) -> Unit)
        : Callback<Boolean>()

    class ToggleAction(override val callback: (Boolean) -> Unit)
        : Callback<Boolean>()

    /**
     * The map controls' bottom-sheet signals that no screen in the tree registers (DispatchRouter):
     * the sheet collapsed, any zoom or location click (OnSheetBack), the layers click (OnExpanded).
     */
    class OnCollapsed(override val callback: (Unit) -> Unit)
        : Callback<Unit>()

    class OnSheetBack(override val callback: (Unit) -> Unit)
        : Callback<Unit>()

    class OnExpanded(override val callback: (Unit) -> Unit)
        : Callback<Unit>()
}
