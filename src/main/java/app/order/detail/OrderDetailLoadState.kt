/*
 * Three-value load status for an order detail: in progress, loaded or error.
 */
package app.order.detail

enum class OrderDetailLoadState {
    IN_PROGRESS,
    LOADED,
    ERROR
}
