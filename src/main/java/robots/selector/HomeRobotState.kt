package robots.selector

import oq.j_2
import robot.state.HomeAddress

data class HomeRobotState(
    val address: HomeAddress,
    val editableSince: j_2,
    val rules: String?,
    val isHomeAddressLoading: Boolean
) {
    companion object {
        /**
         * Fallback: Unavailable address, editableSince j_2.c, no rules, not loading.
         */
        val DEFAULT = HomeRobotState(HomeAddress.Unavailable, j_2.c, null, isHomeAddressLoading = false)
    }
}
