package app.order.cancel

/** Cancels orders for the cancel-reason screen (CancelReasonViewModel holds it). */
interface OrderCancelInteractor
