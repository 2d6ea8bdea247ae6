/*
 * Four dataless bottom-sheet events, each a singleton: settle, drag, open and close.
 */
package ride.order.state

sealed class SheetEvent {
    object OnSettleEvent : SheetEvent()
    object OnDragEvent : SheetEvent()
    object OnOpenEvent : SheetEvent()
    object OnCloseEvent : SheetEvent()
}
