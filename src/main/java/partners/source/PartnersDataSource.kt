package partners.source

import app.model3.OptionsHolder
import lj.a_2
import lj.w_2

/** The registration partners (companies and their cars) that the partner choice screen lists. */
interface PartnersDataSource {
    fun observePartners(): w_2<OptionsHolder>

    /** Sends the chosen partner (company) and car codes. */
    fun selectPartner(partnerId: Int, carId: Int): a_2
}
