/*
 * Contract exposing a read-only flag that says whether the implementer can be cancelled.
 */
package app.order.flow

interface Cancellable {
    val isCancellable: Boolean
}
