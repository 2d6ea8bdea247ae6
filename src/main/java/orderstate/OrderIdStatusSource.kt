package orderstate

/**
 * The active order's id status that the dialogs' view model (OrderIdStatusHandler) takes from the
 * graph (app.common.SingletonFactory builds it with no arguments). Nothing reads a member of it yet.
 */
class OrderIdStatusSource
