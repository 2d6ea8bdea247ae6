/*
 * Fetches a profile as an o_2 of Optional OrderStatus2, allowing absence.
 */
package api.contract

import app.common.Optional
import app.order3.OrderStatus2
import lj.o_2

interface ProfileApi {

    fun fetchProfile(): o_2<Optional<OrderStatus2>>
}
