/*
 * Names a robot either alone or together with an address, and every variant exposes the robot
 * through the base class property.
 */
package error.handling

import app.address.Address as Address2
import robot.state.RobotType2

sealed class RobotTarget(val robot: RobotType2) {
    class RobotOnlyTarget(robot: RobotType2) : RobotTarget(robot)

    class AddressTarget(
        robot: RobotType2,
        val address: Address2
    ) : RobotTarget(robot)
}
