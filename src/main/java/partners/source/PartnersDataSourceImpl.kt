package partners.source

import app.model3.OptionsHolder
import lj.w_2
import ru.zennomex.driver.feature.partners.data.PartnersRepository

/** Each subscription loads the partner copy from the repository again. */
internal class PartnersDataSourceImpl(private val partnersRepository: PartnersRepository) : PartnersDataSource {
    override fun observePartners(): w_2<OptionsHolder> = partnersRepository.loadCopy()
}
