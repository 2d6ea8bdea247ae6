package flags.streams

import lj.a_2

/** The viewed urgent orders' store that ViewedOrdersFacade is given for clearing them; the log-out task deletes them. */
interface TariffRepository {
    fun deleteUrgent(): a_2
}
