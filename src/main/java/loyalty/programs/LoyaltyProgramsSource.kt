package loyalty.programs

import lj.w_2
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram

/**
 * The driver's loyalty programs as the dashboard reads them (LoyaltyProgramsRepositoryImpl).
 */
interface LoyaltyProgramsSource {
    fun observeLoyaltyPrograms(): w_2<List<LoyaltyProgram>>
}
