package app.order.flow

/**
 * The type that binds an order flow's source to its screen; DriverRepositoryBinding is one.
 */
interface OrderFlowBinding
