/*
 * Contract for supplying the list of loyalty programs, wrapped in w_2.
 */
package loyalty3

import lj.w_2
import ru.zennomex.driver.domain.loyaltyprogram.impl.legacy.data.LoyaltyProgram

interface LoyaltyProgramSource {

    fun getLoyaltyPrograms(): w_2<List<LoyaltyProgram>>

}
