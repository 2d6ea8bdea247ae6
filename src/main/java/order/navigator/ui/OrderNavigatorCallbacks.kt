/*
 * Contract with a single leaveScreen method, implemented by OrderNavigatorFragment to remove
 * itself.
 */
package order.navigator.ui

interface OrderNavigatorCallbacks {

    fun leaveScreen()

}
