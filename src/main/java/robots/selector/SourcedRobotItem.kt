/*
 * Pairs a robot state with the source of its change.
 */
package robots.selector

import robot.state.RobotChangeSource
import ru.zennomex.robotsselector.RobotState

data class SourcedRobotItem(@JvmField val robotItem: RobotState, @JvmField val source: RobotChangeSource)
