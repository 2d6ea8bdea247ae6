package activeorder.events

/**
 * An event of the active order's screen: its sheet's states (ride.order.state.SheetState). UnknownType is the one
 * that carries no state of its own, the drop of the status button to its initial state (SheetState.InitialSliderState).
 */
interface ActiveOrderBase {
    interface UnknownType : ActiveOrderBase
}
