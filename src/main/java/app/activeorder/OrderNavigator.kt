/*
 * Declares opening an order by id, optionally as a standalone screen.
 */
package app.activeorder

import android.content.Context

interface OrderNavigator {

    fun openOrder(context: Context, orderId: String, standalone: Boolean)
}
