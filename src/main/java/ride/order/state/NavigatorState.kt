package ride.order.state

data class NavigatorState(
    val isNavigatorStarted: Boolean,
    val isLeavingNavigatorScreen: Boolean = false,
)
