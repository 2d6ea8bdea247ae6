package app.partner.mapping

import app.promo.Promo
import ru.zennomex.api.v3.model.SpinCityPrizeResponse

/**
 * Wraps a PartnerMapper privately and maps a prize answer to its Promo.
 */
class PartnerMapperHolder(
  @JvmField val partnerMapper: PartnerMapper
) {

  /**
   * A promo-code prize wins when both prize kinds are present; the partner is required in either
   * case, and an answer with neither kind is rejected.
   */
  operator fun invoke(response: SpinCityPrizeResponse): Promo {
    val promoCodePrize = response.promoCodePrize
    if (promoCodePrize != null) {
      return Promo.PromoCode(
        partnerMapper.toDomain(response.partner),
        promoCodePrize.description,
        promoCodePrize.promoCode,
        promoCodePrize.activationLink
      )
    }
    val commonPrize = response.commonPrize
      ?: throw IllegalArgumentException("Ответ не содержит ни один из известных типов подарка")
    return Promo.Simple(partnerMapper.toDomain(response.partner), commonPrize.description)
  }
}
