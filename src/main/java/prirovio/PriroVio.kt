package prirovio

import blocking.TaxiHouse
import model.DataModel
import route.RouteTarget

/**
 * Wraps the list as one DataModel; as a data class, two instances are equal when their lists are
 * equal.
 */
data class PriroVio(val list: List<TaxiHouse>) : DataModel, RouteTarget {
    /** The houses a route is built to. */
    val houses: List<TaxiHouse> get() = list
}

/** The route handlers' name for it. */
typealias PriroVioList = PriroVio
