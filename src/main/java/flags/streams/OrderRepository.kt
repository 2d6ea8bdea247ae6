package flags.streams

import lj.a_2

/** The viewed hot orders' store that ViewedOrdersFacade is given for clearing them; the log-out task deletes them. */
interface OrderRepository {
    fun deleteHot(): a_2
}
