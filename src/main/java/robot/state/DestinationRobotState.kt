/*
 * Pairs a destination address with optional rules text.
 */
package robot.state

data class DestinationRobotState(
    val address: DestinationAddress,
    val rules: String?
) {
    companion object {
        /**
         * Starting value: no destination and no rules.
         */
        @JvmField val DEFAULT = DestinationRobotState(
            address = DestinationAddress.Unavailable,
            rules = null
        )
    }
}
