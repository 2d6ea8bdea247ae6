/*
 * Lets a hosted fragment react when its enclosing dialog is dismissed.
 */
package app.orderfilter

internal interface OrdersFiltersDismissListener {

  fun onDialogDismiss()
}
