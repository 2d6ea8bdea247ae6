/*
 * Counts orders, looks them up by Int ID, updates them and cancels them by Long IDs.
 */
package app.data

import lj.a_2
import lj.o_2
import lj.w_2
import ru.zennomex.driver.domain.ErrorReport

interface OrderDomainApi {
    val count: w_2<Int>
    fun getOrderById(id: Int): o_2<ErrorReport>
    fun updateOrder(entity: ErrorReport): a_2
    fun cancelOrders(list: List<Long>): a_2
}
