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
        // The prize endpoint goes through prizeMapper and yields Promo.
        return promosApi.getSpinCityPrize().q { prizeMapper(it) }
    }

    override fun getPrizes(): lj.w_2<PrizesProgress> {
        // The progress endpoint goes through prizesProgressMapper and yields PrizesProgress.
        return promosApi.getSpinCityProgress().q { prizesProgressMapper(it) }
    }
}
