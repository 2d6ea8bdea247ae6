/*
 * Immutable value grouping three non-null comment strings for an order detail: start point, rider
 * and server.
 */
package app.order.detail

data class OrderDetailComments(
    val startPointComment: String,
    val riderComment: String,
    val serverComment: String
)
