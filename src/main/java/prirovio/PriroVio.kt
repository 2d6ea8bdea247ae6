package prirovio

import blocking.TaxiHouse
import model.DataModel

/**
 * Wraps the list as one DataModel; as a data class, two instances are equal when their lists are
 * equal.
 */
data class PriroVio(val list: List<TaxiHouse>) : DataModel {
}
