/*
 * Plain holder that passes the driver robot and robot address repositories around together.
 */
package robot2

import robot.repository.DriverRobotRepository
import robot.repository.RobotAddressRepository

class RobotDependencies(
    val driverRobotRepository: DriverRobotRepository,
    val robotAddressRepository: RobotAddressRepository,
)
