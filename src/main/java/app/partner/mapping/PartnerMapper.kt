package app.partner.mapping

import app.promo.Partner
import ru.zennomex.api.v3.model.SpinCityPartner
import ru.zennomex.api.v3.model.SpinCityPartnersResponse

class PartnerMapper {
  fun toDomain(spinCityPartner: SpinCityPartner): Partner {
    // The id is converted with toLong; the other fields pass through unchanged, and accentColor
    // becomes backgroundColor.
    return Partner(
        id = spinCityPartner.id.toLong(),
        iconUrl = spinCityPartner.iconUrl,
        logoUrl = spinCityPartner.logoUrl,
        backgroundColor = spinCityPartner.accentColor,
        textColor = spinCityPartner.textColor,
        appLink = spinCityPartner.appLink
    )
  }

  /** Maps every partner of the answer, keeping their order. */
  operator fun invoke(response: SpinCityPartnersResponse): List<Partner> =
    response.partners.map { toDomain(it) }
}
