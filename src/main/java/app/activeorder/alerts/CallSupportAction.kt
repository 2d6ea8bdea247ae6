/*
 * Turns the active order view's callSupport into a no-argument callback.
 */
package app.activeorder.alerts

import app.activeorder.ActiveOrderView

class CallSupportAction(private val activeOrderView: ActiveOrderView) : () -> Unit {
    override fun invoke() {
        activeOrderView.callSupport()
    }
}
