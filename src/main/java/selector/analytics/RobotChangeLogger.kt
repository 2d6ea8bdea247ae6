package selector.analytics

import analytics4.Tracker
import analytics4.VersionedEvent
import robot.mode.RobotModeMapper
import ru.zennomex.robotsselector.RobotState

/** How the driver left the failed robot change dialog; each carries the robot's id and the dialog's texts. */
sealed class RobotChangeDialogResult(val button: String) {
    abstract val robotId: String
    abstract val title: String
    abstract val description: String?

    class Positive(override val robotId: String, override val title: String, override val description: String?) :
        RobotChangeDialogResult("positive")

    class Secondary(override val robotId: String, override val title: String, override val description: String?) :
        RobotChangeDialogResult("secondary")

    class Failed(override val robotId: String, override val title: String, override val description: String?) :
        RobotChangeDialogResult("shown")
}

/** A selector robot as the id the analytics events carry: the robot API's mode. */
object RobotIdMapper {
    fun idOf(robot: RobotState): String? = RobotModeMapper.toMode(robot)
}

/** Sends the failed robot change dialog event; a null result (no id for the robot) sends nothing. */
object RobotChangeLogger {
    fun logChange(tracker: Tracker, result: RobotChangeDialogResult?) {
        result ?: return
        tracker.dispatchScreen(
            VersionedEvent(
                "Main Screen - Robot Select - Change Failed Dialog",
                mapOf(
                    "robot" to result.robotId,
                    "button" to result.button,
                    "title" to result.title,
                    "description" to result.description,
                ),
            ),
        )
    }
}
