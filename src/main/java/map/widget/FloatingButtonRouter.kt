/*
 * Navigation out of the floating button: app, main screen, order, or close.
 */
package map.widget

interface FloatingButtonRouter {

    fun returnToApp()
    fun openMainActivity()
    fun setReturnToAppCallback(callback: () -> Unit)
    fun close()
    fun openOrder(orderId: String)
}
