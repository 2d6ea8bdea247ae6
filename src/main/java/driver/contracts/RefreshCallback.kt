/*
 * One-method callback: onRefresh takes nothing and returns nothing.
 */
package driver.contracts

interface RefreshCallback {

    fun onRefresh()
}
