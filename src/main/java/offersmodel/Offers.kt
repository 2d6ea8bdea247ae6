package offersmodel

/**
 * The offers that errorlog.CallbackDispatcher kind 26 hands to offers.OffersFragment (inside an
 * Optional). Its callers read no member of it.
 */
class Offers
