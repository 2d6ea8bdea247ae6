/*
 * One-method callback: onDismiss takes nothing and returns nothing.
 */
package driver.contracts

interface DismissCallback {

    fun onDismiss()
}
