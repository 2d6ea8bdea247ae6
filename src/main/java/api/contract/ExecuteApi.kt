/*
 * Runs a request string and returns a w_2 of order cancel info.
 */
package api.contract

import app.order3.OrderCancelEntity as OrderCancelInfo
import lj.w_2

interface ExecuteApi {

    fun execute(request: String): w_2<OrderCancelInfo>
}
