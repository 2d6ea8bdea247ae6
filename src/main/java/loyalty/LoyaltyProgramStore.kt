package loyalty

import lj.a_2
import lj.o_2
import lj.w_2
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram

/**
 * This is the local side of loyalty data. Every mutation returns a_2 instead of a value.
 */
interface LoyaltyProgramStore {
    fun leaveProgram(programId: String): a_2
    fun getSavedGoalIds(): o_2<Set<String>>
    fun observeGoalIds(): w_2<Set<String>>
    fun updatePersonalGoals(goals: Set<LoyaltyProgram.Goal.Personal>): a_2
    fun removeProgram(programId: String): a_2

    /** Remembers that the DormeTix header with this id was shown (SwitchedFunction kind 7). */
    fun markHeaderShown(headerId: String): a_2
}
