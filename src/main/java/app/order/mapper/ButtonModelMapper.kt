package app.order.mapper

/**
 * The order status analytics mapper that the support chat's view model is built with; nothing in the tree calls a
 * member of it.
 */
class ButtonModelMapper
