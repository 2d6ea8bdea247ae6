/*
 * Declares a single read that yields a list of Partner values.
 */
package app.dispatch

import app.promo.Partner

interface PromosRepository {

    fun getPromos(): lj.w_2<List<Partner>>
}
