package partners

import app.dispatch.PrizesRepository
import app.promo.Promo
import data.sources.ProfileProvider
import lj.w_2

/**
 * Serves ProfileProvider by returning the result of PrizesRepository.getPrizesProgress directly as
 * a Promo, with no mapping or caching.
 */
class PrizeSummaryDataSource(
        private val prizesRepository: PrizesRepository
) : ProfileProvider {
    override fun fetchProfile(): w_2<Promo> {
        return prizesRepository.getPrizesProgress()
    }
}
