package app.order.model

import app.api.model.LocationState

/**
 * isDeliveryOrder defaults to false, so callers may omit it.
 */
data class OrderWaitRequestEntity(
    @JvmField val orderId: String,
    @JvmField val start: Boolean,
    val isDeliveryOrder: Boolean = false,
) {
    /** Fills the given state in place with this order's idhash and start flag (1 or 0) and returns it. */
    fun toParams(state: LocationState): LocationState {
        state.idHash = orderId
        state.state = if (start) 1 else 0
        return state
    }
}
