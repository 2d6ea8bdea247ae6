/*
 * The two final statuses an order outcome can report: delivered or canceled.
 */
package ride.order.state

enum class TerminalStatus {
    DELIVERED, CANCELED
}
