/*
 * Holds whether QuavaTec is available.
 */
package robot.state

data class QuavaTecRobotState(
    val isAvailable: Boolean
) {
    companion object {
        /**
         * Starts available, unlike the Unavailable home and destination defaults.
         */
        val DEFAULT = QuavaTecRobotState(isAvailable = true)
    }
}
