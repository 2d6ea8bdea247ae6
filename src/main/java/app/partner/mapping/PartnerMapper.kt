package app.partner.mapping

import app.promo.Partner
import ru.zennomex.api.v3.model.SpinCityPartner

class PartnerMapper {
  fun toDomain(spinCityPartner: SpinCityPartner): Partner {
    // Copies every field one to one; only the id is converted with toLong.
    return Partner(
        id = spinCityPartner.id.toLong(),
        iconUrl = spinCityPartner.iconUrl,
        logoUrl = spinCityPartner.logoUrl,
        accentColor = spinCityPartner.accentColor,
        textColor = spinCityPartner.textColor,
        appLink = spinCityPartner.appLink
    )
  }
}
