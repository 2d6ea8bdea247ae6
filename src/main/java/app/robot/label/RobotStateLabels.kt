package app.robot.label

import ru.zennomex.robotsselector.RobotState

/** The robot as the analytics events name it: its constant's name, or null for none. */
object RobotStateLabels {
    fun labelOf(robot: RobotState?): String? = robot?.name
}
