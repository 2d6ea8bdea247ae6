package app.dashboard.ui

import androidx.lifecycle.v_2

/**
 * Holds the order offers' list state for the screen that shows them. Each loaded list goes in
 * through CallbackDispatcher (case 0): no list or an empty one is Empty, any other list is Content.
 */
class OrderOfferMapper {
    @JvmField val offersState = v_2<OrderOffersState>()
}
