package robot2

/**
 * The robot data source's type; its one implementation, [RobotDataSourceImpl], reads the screen state source.
 */
interface SensorHelper
