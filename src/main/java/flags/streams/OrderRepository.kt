package flags.streams

/** The viewed orders' store that ViewedOrdersFacade is given for clearing them (it calls nothing on it yet). */
interface OrderRepository
