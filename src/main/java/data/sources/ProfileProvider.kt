/*
 * Declares a source whose single call returns one Promo value wrapped in w_2.
 */
package data.sources

import app.promo.Promo
import lj.w_2

interface ProfileProvider {

    fun fetchProfile(): w_2<Promo>
}
