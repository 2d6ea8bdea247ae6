package partners

import app.dispatch.PromosRepository
import app.promo.Partner
import data.sources.ItemsProvider
import lj.w_2

/**
 * Serves ItemsProvider by returning the result of PromosRepository.getPromos directly as the
 * partner list, with no mapping or caching.
 */
class PartnersDataSource(
        private val partnersRepository: PromosRepository
) : ItemsProvider {
    override fun fetchItems(): w_2<List<Partner>> {
        return partnersRepository.getPromos()
    }
}
