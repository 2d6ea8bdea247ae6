/*
 * Defines the closed set of actions a screen can emit, so a when over Event2 can cover every case
 * without an else branch. Objects stand for events that carry no data, while each class carries
 * one value, such as query text, a delay in milliseconds, a tap point or a picked index.
 */
package app.ui.event

import android.graphics.PointF
import app.listeners.Action
import app.notification.InAppNotification
import app.jalbevan.NeedFenteNorData
import app.selfemployed.dialog.SelfEmployedBlockingDialogData
import app.share.OpenRequest
import infoevent.InfoEvent

sealed class Event2 : Action {
    object Start : Event2()
    object Close : Event2()
    object Finish : Event2()
    object Skip : Event2()
    object Pause : Event2()
    object Dismiss : Event2()
    object Retry : Event2()
    object Refresh : Event2()
    object Check : Event2()

    class Query(val text: String) : Event2()
    /**
     * millis is taken as given, and nothing here rejects a zero or negative delay.
     */
    class Delay(val millis: Long) : Event2()
    class Scroll(val filter: InfoEvent) : Event2()
    class Track(val event: InAppNotification) : Event2()

    class Toggle(val enabled: Boolean) : Event2()
    class Typed(val value: String) : Event2()
    class Submit(val value: String) : Event2()
    class Permission(val granted: Boolean) : Event2()
    class Tap(val point: PointF) : Event2()
    class Select(val item: OpenRequest) : Event2()
    /**
     * index is a plain Int that is not checked against any list bounds here.
     */
    class Pick(val index: Int) : Event2()
    class Input(val value: String) : Event2()
    class Search(val criteria: SelfEmployedBlockingDialogData) : Event2()
    class OrderDetails(val orderId: String) : Event2()
    class Navigate(val target: NeedFenteNorData) : Event2()
    /** The map is shown (true) or not (the main screen's map events). */
    class MapState(val visible: Boolean) : Event2()
}
