/*
 * Declares one call that takes a list of loyalty programs and returns a w_2 of such a list.
 */
package loyalty2

import lj.w_2
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram

interface LoyaltyProgramRepository {

    fun fetchLoyaltyPrograms(loyaltyPrograms: List<LoyaltyProgram>): w_2<List<LoyaltyProgram>>

}
