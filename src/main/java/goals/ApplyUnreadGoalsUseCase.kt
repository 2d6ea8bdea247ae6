package goals

import lj.w_2
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram

/**
 * Marks which personal goals the driver has not read yet in a loaded list of loyalty programs.
 * The dashboard's parent hands it in (DependencyAccessors.networkDependencies); the loyalty
 * programs repository passes every loaded list through it.
 */
interface ApplyUnreadGoalsUseCase {
    fun execute(programs: List<LoyaltyProgram>): w_2<List<LoyaltyProgram>>
}
