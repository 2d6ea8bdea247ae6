/*
 * A mapped loyalty status with no nullable fields, as built by LoyaltyProgramStatusMapper.
 */
package app.loyaltyprogram

import ru.zennomex.driver.feature.loyaltyprogram.StatusType

data class LoyaltyProgramStatusModel(
    val type: StatusType,
    val progress: Int,
    val earningsThreshold: String,
    val privileges: List<String>
)
