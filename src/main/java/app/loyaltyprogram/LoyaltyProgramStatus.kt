/*
 * Holds the current loyalty status, all statuses, the earnings and period strings, and the
 * optional InfoV2 details.
 */
package app.loyaltyprogram

data class LoyaltyProgramStatus(
    val currentStatus: LoyaltyProgramStatusModel,
    val statuses: List<LoyaltyProgramStatusModel>,
    val currentEarnings: String,
    val endOfEarningsPeriod: String,
    val statusValidityPeriod: String,
    val infoV2: InfoV2?
)
