/*
 * Holds a port name and a list of named queues, each with a text description of the position.
 */
package robot.state

data class RobotBelriNexInfo(
    @JvmField val portName: String,
    val queuePositions: List<BelriNexPosition>
) {
    data class BelriNexPosition(
        val queueName: String,
        val queuePositionDescription: String
    )
}
