/*
 * One-method callback: onReload takes nothing and returns nothing.
 */
package driver.contracts

interface ReloadCallback {

    fun onReload()
}
