/*
 * Enumerates robot types, such as offline, home, destination and port queue.
 */
package robot.state

enum class RobotType2 {
    REQUIRED,
    OFF,
    OFFLINE,
    PORT_QUEUE,
    HOME,
    ALMOST_FINISHING,
    DESTINATION,
    HOT_ORDERS,
    ;
}
