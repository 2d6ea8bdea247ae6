package activeorder.model

/** The order whose route the slider shows when it becomes visible (OrderViewModel.routeState); null before one is known. */
data class RouteState(val orderId: String?)
