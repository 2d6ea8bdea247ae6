package robots.selector

import ru.zennomex.robotsselector.RobotState

sealed class RobotsSelectorState {

    object EmptyState : RobotsSelectorState()

    data class Selected(val robot: RobotState) : RobotsSelectorState()

    data class SwitchingInProgress(val robotFrom: RobotState, val robotTo: RobotState, val isLoading: Boolean) :
        RobotsSelectorState()

    /**
     * previousRobot may be null, so Blocked need not follow a selection.
     */
    data class Blocked(val previousRobot: RobotState?) : RobotsSelectorState()
}
