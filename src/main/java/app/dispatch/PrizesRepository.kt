/*
 * Declares two reads: one yields Promo, the other PrizesProgress.
 */
package app.dispatch

import app.promo.Promo
import app.promo.PrizesProgress

interface PrizesRepository {

    fun getPrizesProgress(): lj.w_2<Promo>

    fun getPrizes(): lj.w_2<PrizesProgress>
}
