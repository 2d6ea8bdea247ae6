/*
 * Navigator flags; @JvmField exposes the started flag to Java callers as a plain field.
 */
package ride.order.state

data class NavigatorState(
    @JvmField val isNavigatorStarted: Boolean,
    val isLeavingNavigatorScreen: Boolean = false,
)
