/*
 * Calls observeResult under TAG_LIST_PARTNERS_BOTTOM_SHEET with the partner data and a
 * PartnerSelectedLambda callback.
 */
package registration.chat

import app.partner.SelectPartnerSharedData as PartnerItem

class ShowPartnersLambda(private val fragment: TorsaNoFragment2) : Function1<PartnerItem, Unit> {
    override fun invoke(data: PartnerItem) {
        fragment.observeResult("TAG_LIST_PARTNERS_BOTTOM_SHEET", data, PartnerSelectedLambda(fragment))
    }
}
