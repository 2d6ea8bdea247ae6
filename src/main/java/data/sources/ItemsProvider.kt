/*
 * Declares a source whose single call returns a list of Partner values wrapped in w_2.
 */
package data.sources

import app.promo.Partner
import lj.w_2

interface ItemsProvider {

    fun fetchItems(): w_2<List<Partner>>
}
