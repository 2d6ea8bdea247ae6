package app.firstdemoride

/**
 * A message to show for the first demo ride, or nothing to show.
 */
sealed class FirstDemoRideState {
    data class Message(@JvmField val message: String) : FirstDemoRideState()

    object Idle : FirstDemoRideState()
}
