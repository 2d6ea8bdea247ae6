package app.partner.mapping

/**
 * Wraps a PartnerMapper privately and declares no members of its own.
 */
class PartnerMapperHolder(
  private val partnerMapper: PartnerMapper
)
