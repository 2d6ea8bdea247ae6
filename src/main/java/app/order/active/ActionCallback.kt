package app.order.active

/**
 * The order finish steps' "done" action, handed up to the fragment or activity that hosts them
 * (OrderFinishFragment2 passes it on; ActiveOrderContainerFragment finishes the order).
 */
interface ActionCallback {
    fun onAction()
}
