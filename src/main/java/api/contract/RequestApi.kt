/*
 * Fetches navigator state for two string values and separately saves an active-order token.
 */
package api.contract

import app.order3.ActiveOrderInfo
import app.order3.ActiveOrderNavigatorState
import lj.o_2

interface RequestApi {

    fun fetchRequest(value1: String, value2: String): o_2<ActiveOrderNavigatorState>

    fun saveToken(token: ActiveOrderInfo)
}
