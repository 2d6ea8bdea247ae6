/*
 * Declares a source whose single call returns one PrizesProgress value wrapped in w_2.
 */
package data.sources

import app.promo.PrizesProgress
import lj.w_2

interface SettingsProvider {

    fun fetchSettings(): w_2<PrizesProgress>
}
