/*
 * Declares loading the partner copy's options and submitting a chosen company and car.
 */
package ru.zennomex.driver.feature.partners.data

import lj.a_2
import lj.w_2
import app.model3.OptionsHolder

internal interface PartnersRepository {
    fun loadCopy(): w_2<OptionsHolder>
    fun submitPartnerDialog(companyId: Int, carId: Int): a_2
}
