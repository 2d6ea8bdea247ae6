/*
 * Robot states, from offline and off through queue and destination; each string equals its
 * constant name.
 */
package app.common3

enum class RobotStatus(val robotType: String) {
    ROBOT_OFFLINE("ROBOT_OFFLINE"),
    ROBOT_OFF("ROBOT_OFF"),
    ROBOT_REQUIRED("ROBOT_REQUIRED"),
    ROBOT_HOME("ROBOT_HOME"),
    ROBOT_ALMOST_FINISHING("ROBOT_ALMOST_FINISHING"),
    ROBOT_QUEUE("ROBOT_QUEUE"),
    ROBOT_DESTINATION("ROBOT_DESTINATION"),
    ROBOT_HOT_ORDERS("ROBOT_HOT_ORDERS")
}
