package app.partner.mapping

/**
 * Declares no state or members; instances carry only their identity.
 */
class PartnerPlaceholder
