package uimodel

/** Whether the active order screen has its order loaded. */
data class OrderLoadedState(val isLoaded: Boolean)
