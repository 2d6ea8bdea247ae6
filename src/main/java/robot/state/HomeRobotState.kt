package robot.state

import org.threeten.bp.Instant

data class HomeRobotState(
    val address: HomeAddress,
    val editableSince: Instant,
    val rules: String?
) {
    companion object {
        /**
         * Default has no home address, no rules, and editableSince at Instant.MIN.
         */
        val DEFAULT =
            HomeRobotState(address = HomeAddress.Unavailable, editableSince = Instant.MIN, rules = null)
    }
}
