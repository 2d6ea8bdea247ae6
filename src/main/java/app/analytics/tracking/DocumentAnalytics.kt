package app.analytics.tracking

import analytics4.Event2
import analytics4.Tracker
import partners.PartnerItem

/**
 * Holds the Tracker passed in; logs the registration chat's partner choice.
 */
class DocumentAnalytics (
    val analytics: Tracker
) {

    /** The partner picked in the partners sheet (the event the chat's partner selection sends). */
    fun trackPartnerClickEvent(partner: PartnerItem) =
        analytics.track(Event2("Reg - PartnersScreen - Select partner", mapOf("partner" to partner.id)))
}
