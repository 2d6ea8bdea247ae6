package loyalty.dependencies

import app.mapper.common.MapperFunction
import app.driver.gateway.TokenStatusRepository
import lj.w_2
import loyalty3.LoyaltyProgramSource
import ru.zennomex.driver.domain.loyaltyprogram.impl.legacy.data.LoyaltyProgram
import yj.b_2

internal class LoyaltyProgramsSource(private val driverInfoManager: TokenStatusRepository) :
        LoyaltyProgramSource {

    /**
     * Loyalty programs are read from the token status repository and passed through the
     * LOYALTY_PROGRAMS mapper.
     */
    override fun getLoyaltyPrograms(): w_2<List<LoyaltyProgram>> {
        return b_2(driverInfoManager::getLoyaltyPrograms, 0).q(MapperFunction.loyaltyPrograms)
    }
}
