/*
 * Wires getSpinCityPartners to partnerMapper, which is the lambda handed to q, and returns an
 * lj.w_2 of Partner lists.
 */
package app.dispatch

import app.network.api.SpinCityApi
import app.partner.mapping.PartnerMapper
import app.promo.Partner

class PromosRepositoryImpl(
    val promosApi: SpinCityApi,
    val partnerMapper: PartnerMapper
) : PromosRepository {

    override fun getPromos(): lj.w_2<List<Partner>> {
        return promosApi.getSpinCityPartners().q { partnerMapper(it) }
    }
}
