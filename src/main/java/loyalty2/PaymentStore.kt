package loyalty2

import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram
import ru.zennomex.driver.domain.loyaltyprogram.impl.legacy.data.LoyaltyProgramStatus
import ru.zennomex.driver.domain.loyaltyprogram.impl.legacy.data.LoyaltyProgramTypes
import ru.zennomex.driver.domain.loyaltyprogram.impl.legacy.data.LoyaltyProgram as LegacyLoyaltyProgram

/**
 * Maps the legacy loyalty program list (as the driver info sends it) to the domain's programs:
 * the wire type picks the kind, an unknown type keeps its name, and a goal's id is its uuid.
 */
class PaymentStore {

    fun map(programs: List<LegacyLoyaltyProgram>): List<LoyaltyProgram> = programs.map(::map)

    private fun map(program: LegacyLoyaltyProgram): LoyaltyProgram {
        val status = when (program.status) {
            LoyaltyProgramStatus.IN_PROGRESS ->
                LoyaltyProgram.Status.InProgress(program.targetValue, program.currentValue, program.style?.color)
            LoyaltyProgramStatus.COMPLETED -> LoyaltyProgram.Status.Completed
            LoyaltyProgramStatus.ERROR -> LoyaltyProgram.Status.Error
            LoyaltyProgramStatus.OFFER -> LoyaltyProgram.Status.New
            LoyaltyProgramStatus.FAILED -> LoyaltyProgram.Status.Failed
        }
        val header = program.header
        val comment = program.comment
        val url = program.url
        return when (program.type) {
            LoyaltyProgramTypes.GOAL -> LoyaltyProgram.Goal.Personal(header, comment, url, status, program.uuid.orEmpty(), false)
            LoyaltyProgramTypes.GOAL_OFFER -> LoyaltyProgram.Goal.Offer(header, comment, url, status)
            LoyaltyProgramTypes.MOTIVATION -> LoyaltyProgram.Motivation(header, comment, url, status)
            LoyaltyProgramTypes.SHIFT -> LoyaltyProgram.Shift(header, comment, url, status)
            LoyaltyProgramTypes.PRIORITY_BRAND -> LoyaltyProgram.PriorityBrand(header, comment, url, status)
            LoyaltyProgramTypes.PRIORITY_LEVEL -> LoyaltyProgram.Priority(header, comment, url, status)
            LoyaltyProgramTypes.GUARANTEED_PAYMENT_FOR_RIDES -> LoyaltyProgram.GuaranteedPaymentForRides(header, comment, url, status)
            LoyaltyProgramTypes.GUARANTEED_PAYMENT_FOR_TIME -> LoyaltyProgram.GuaranteedPaymentForTime(header, comment, url, status)
            else -> LoyaltyProgram.Unknown(header, comment, url, status, program.type)
        }
    }
}
