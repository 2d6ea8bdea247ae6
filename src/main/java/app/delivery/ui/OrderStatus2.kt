/*
 * Root of all order states; each subtype supplies a short text `statusCode`.
 */
package app.delivery.ui

sealed class OrderStatus2 {

    abstract val statusCode: String;

}
