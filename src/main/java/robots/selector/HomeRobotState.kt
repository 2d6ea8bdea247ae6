/*
 * Holds the home address, the time from which it is editable, optional rules and a loading flag;
 * DEFAULT gives the empty starting value.
 */
package robots.selector

import org.threeten.bp.OffsetDateTime as j_2
import robot.state.HomeAddress

data class HomeRobotState(
    val address: HomeAddress,
    val editableSince: j_2,
    val rules: String?,
    val isHomeAddressLoading: Boolean
) {
    companion object {
        /**
         * Fallback: Unavailable address, editableSince j_2.MIN, no rules, not loading.
         */
        val DEFAULT = HomeRobotState(HomeAddress.Unavailable, j_2.MIN, null, isHomeAddressLoading = false)
    }
}
