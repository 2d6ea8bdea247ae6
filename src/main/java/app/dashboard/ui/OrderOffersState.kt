package app.dashboard.ui

/** The order offers' list: no offers, or the loaded offers in order. */
sealed class OrderOffersState {
    object Empty : OrderOffersState()
    data class Content(val offers: List<*>) : OrderOffersState()
}
