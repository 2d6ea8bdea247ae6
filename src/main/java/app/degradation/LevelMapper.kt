/*
 * Maps each api degradation level to the DriverPrompt the app shows, one to one.
 */
package app.degradation

import app.order.state.DriverPrompt
import ru.zennomex.api.v3.model.GracefulDegradationState

/**
 * Convert api level to app [DriverPrompt]
 */
object LevelMapper : (GracefulDegradationState.LevelsEnum) -> DriverPrompt {
    /**
     * As an expression over the enum, this when must list every value, so a new api level fails to
     * compile until it gets a mapping.
     */
    override fun invoke(level: GracefulDegradationState.LevelsEnum): DriverPrompt = when (level) {
        GracefulDegradationState.LevelsEnum.NO_NEW_ORDERS -> DriverPrompt.NO_OFFER
        GracefulDegradationState.LevelsEnum.LIGHT_CLOSE -> DriverPrompt.LIGHT_ORDER_CLOSE
        GracefulDegradationState.LevelsEnum.LIGHT_ENTRY -> DriverPrompt.LIGHT_APP_ENTRY
        GracefulDegradationState.LevelsEnum.LEAVE_LINE -> DriverPrompt.LEAVE_LINE
        GracefulDegradationState.LevelsEnum.NOT_CRITICAL -> DriverPrompt.NOT_CRITICAL
    }
}
