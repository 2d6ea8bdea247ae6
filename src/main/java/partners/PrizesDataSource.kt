package partners

import app.dispatch.PrizesRepository
import app.promo.PrizesProgress
import data.sources.SettingsProvider
import lj.w_2

/**
 * Serves SettingsProvider by returning the result of PrizesRepository.getPrizes directly as
 * PrizesProgress, with no mapping or caching.
 */
class PrizesDataSource(
        private val prizesRepository: PrizesRepository
) : SettingsProvider {
    override fun fetchSettings(): w_2<PrizesProgress> {
        return prizesRepository.getPrizes()
    }
}
