/*
 * Pairs an ActiveOrderData result with a flag saying whether it completed.
 */
package module.data

import app.driver.profile2.ActiveOrderData

interface ResultWithFlag {

    fun getResult(): ActiveOrderData

    fun isCompleted(): Boolean
}
