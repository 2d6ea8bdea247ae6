package uimodel

/**
 * Whether the active order screen has its order loaded, and whether the navigator was running
 * when it loaded (OrderViewModel's button type reads that).
 */
data class OrderLoadedState(val isLoaded: Boolean, val isNavigatorStarted: Boolean)
