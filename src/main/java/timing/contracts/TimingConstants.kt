/*
 * Extends OrderStateSource and adds the compile-time constant beginValue, which is zero.
 */
package timing.contracts

import app.orderstate.OrderStateSource

interface TimingConstants : OrderStateSource {

    companion object {

        const val beginValue: Int = 0
    }
}
