/*
 * Turns a possibly null API loyalty status into the UI model, with a default for each missing
 * field.
 */
package app.loyaltyprogram

import ru.zennomex.api.v3.model.LoyaltyProgramStatus
import ru.zennomex.driver.feature.loyaltyprogram.StatusType

class LoyaltyProgramStatusMapper {

    fun map(status: LoyaltyProgramStatus?): LoyaltyProgramStatusModel {
        // A null status, or any type other than bronze, silver or gold, maps to STANDARD. Each
        // missing field falls back on its own, so a null status gives progress 0, an empty
        // threshold and no privileges.
        val type = when (status?.type) {
            LoyaltyProgramStatus.TypeEnum.BRONZE -> StatusType.BRONZE
            LoyaltyProgramStatus.TypeEnum.SILVER -> StatusType.SILVER
            LoyaltyProgramStatus.TypeEnum.GOLD -> StatusType.GOLD
            else -> StatusType.STANDARD
        }
        return LoyaltyProgramStatusModel(
            type = type,
            progress = status?.progress ?: 0,
            earningsThreshold = status?.earningsThreshold ?: "",
            privileges = status?.privileges ?: emptyList()
        )
    }
}
