/*
 * Applies any number of ErrorReport values at once, returning an a_2.
 */
package app.data

import lj.a_2
import ru.zennomex.driver.domain.ErrorReport

interface OrderActions {
    fun applyOrders(vararg order: ErrorReport): a_2
}
