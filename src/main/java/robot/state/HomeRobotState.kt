package robot.state

import org.threeten.bp.Instant as TimePoint2

data class HomeRobotState(
    val address: HomeAddress,
    val editableSince: TimePoint2,
    val rules: String?
) {
    companion object {
        /**
         * Default has no home address, no rules, and editableSince at TimePoint2.MIN.
         */
        val DEFAULT =
            HomeRobotState(address = HomeAddress.Unavailable, editableSince = TimePoint2.MIN, rules = null)
    }
}
