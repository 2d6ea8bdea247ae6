/*
 * Holds the destination address, optional rules and a loading flag; DEFAULT starts as Unavailable,
 * no rules, not loading.
 */
package robots.selector

import robot.state.DestinationAddress

data class DestinationRobotState(
    val address: DestinationAddress,
    @JvmField val rules: String?,
    val isDestinationAddressLoading: Boolean
) {
    companion object {
        val DEFAULT = DestinationRobotState(DestinationAddress.Unavailable, null, isDestinationAddressLoading = false)
    }
}
