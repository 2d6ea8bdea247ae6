package activeorder.events

/** An event of the active order; one whose type the app does not know is UnknownType. */
sealed class ActiveOrderBase {
    object UnknownType : ActiveOrderBase()
}
