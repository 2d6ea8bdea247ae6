/*
 * Lists the kinds of block; BottomSheetPeekData parcels one by its constant name.
 */
package app.model2

enum class BlockType {
    HEADER,
    PICKUP_ADDRESS,
    MAKE_REFUND_DELIVERY_PICKUP_ADDRESS,
    DESTINATION_ADDRESS,
    FREE_WAITING_BLOCK,
    PAID_WAITING_BLOCK,
    SELECT_ROUTE,
    ASK_PASSENGER,
    NAVIGATOR
}
