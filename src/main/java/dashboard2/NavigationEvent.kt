/*
 * An internal sealed set of navigation events, each a data class, so events with equal fields
 * compare equal and can be copied. They carry coordinates, an address, an unread goal count, or
 * goal and loyalty-program details.
 */
package dashboard2

import app.goals.GoalListener
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram

internal sealed class NavigationEvent {
    data class NavigateToGeoPoint(val latitude: Double, val longitude: Double) : NavigationEvent()
    data class CopySuggestAddress(val address: String) : NavigationEvent()
    data class PersonalGoalsAreFistTimeLoaded(val unreadGoalCount: Int) : NavigationEvent()
    data class OpenGoalDetails(val dormeTixBundle: GoalListener.DormeTixBundle) : NavigationEvent()
    data class OpenLoyaltyProgramDetails(val loyaltyProgram: LoyaltyProgram) : NavigationEvent()
}
