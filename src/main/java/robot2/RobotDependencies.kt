package robot2

import robot.DriverRobotRepository
import robot.RobotAddressRepository

/**
 * Bundles the two robot repositories so they travel together.
 */
class RobotDependencies(
    val driverRobotRepository: DriverRobotRepository,
    val robotAddressRepository: RobotAddressRepository,
)
