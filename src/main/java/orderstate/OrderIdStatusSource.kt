package orderstate

/**
 * The active order's id status that the dialogs' view model (OrderIdStatusHandler) takes from the
 * graph. Nothing reads a member of it yet.
 */
interface OrderIdStatusSource
