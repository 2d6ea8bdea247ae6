package app.dispatch

import app.network.api.SpinCityApi
import app.partner.mapping.PartnerMapperHolder
import app.partner.mapping.PartnerPlaceholder
import app.promo.Promo
import app.promo.PrizesProgress

class PrizesRepositoryImpl(
    val promosApi: SpinCityApi,
    val prizesProgressMapper: PartnerPlaceholder,
    val prizeMapper: PartnerMapperHolder
) : PrizesRepository {

    override fun getPrizesProgress(): lj.w_2<Promo> {
        // The prize endpoint goes through prizesProgressMapper and yields Promo.
        return promosApi.getSpinCityPrize().q { prizesProgressMapper(it) }
    }

    override fun getPrizes(): lj.w_2<PrizesProgress> {
        // The progress endpoint goes through prizeMapper and yields PrizesProgress; keep each
        // mapper paired with its endpoint.
        return promosApi.getSpinCityProgress().q { prizeMapper(it) }
    }
}
