package flags.streams

import lj.a_2

/** The viewed pre-orders' store that ViewedOrdersFacade is given for clearing them; the log-out task deletes them. */
interface ProfileRepository {
    fun deletePreOrders(): a_2
}
