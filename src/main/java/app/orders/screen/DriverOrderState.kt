/*
 * Three states the orders screen switches between; OrderStateViewModel holds the current one.
 */
package app.orders.screen

enum class DriverOrderState {
    FREE, HOT, ACCEPTED
}
