package partners.source

import app.model3.OptionsHolder
import lj.a_2
import lj.w_2
import ru.zennomex.driver.feature.partners.data.PartnersRepository

/** Each subscription loads the partner copy from the repository again. */
internal class PartnersDataSourceImpl(private val partnersRepository: PartnersRepository) : PartnersDataSource {
    override fun observePartners(): w_2<OptionsHolder> = partnersRepository.loadCopy()

    override fun selectPartner(partnerId: Int, carId: Int): a_2 = partnersRepository.submitPartnerDialog(partnerId, carId)
}
