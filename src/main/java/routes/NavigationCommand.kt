package routes

/** Where a screen's router is asked to go: the assigned orders list opens an order by its id hash. */
sealed class NavigationCommand {
    class OrderSelected(val orderId: String) : NavigationCommand()
}
