/*
 * Selector states: nothing chosen, one robot selected, a switch between two robots with a loading
 * flag, or blocked with an optional previous robot.
 */
package robots.selector

import ru.zennomex.robotsselector.RobotState

sealed class RobotsSelectorState {

    object EmptyState : RobotsSelectorState()

    data class SelectedState(val robot: RobotState) : RobotsSelectorState()

    data class SwitchingState(val robotFrom: RobotState, val robotTo: RobotState, val isLoading: Boolean) :
        RobotsSelectorState()

    data class BlockedState(val previousRobot: RobotState?) : RobotsSelectorState()
}
