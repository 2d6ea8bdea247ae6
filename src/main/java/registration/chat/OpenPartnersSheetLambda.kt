package registration.chat

import app.partner.SelectPartnerSharedData as PartnerItem

/**
 * Calls observeResult with TAG_LIST_PARTNERS_BOTTOM_SHEET and the given partner data, using a
 * PartnersSelectedLambda as the callback.
 */
class OpenPartnersSheetLambda(private val fragment: TorsaNoFragment2) : Function1<PartnerItem, Unit> {
    override fun invoke(data: PartnerItem) {
        fragment.observeResult("TAG_LIST_PARTNERS_BOTTOM_SHEET", data, PartnersSelectedLambda(fragment))
    }
}
