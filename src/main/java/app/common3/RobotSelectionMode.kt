/*
 * Ways a robot is selected or an offer is rejected, with string values.
 */
package app.common3

enum class RobotSelectionMode(val value: String) {
    MENU("robot_select_menu"),
    SLIDER("robot_select_slider"),
    AUTO("system_auto"),
    REJECT_OFFER("reject_offer"),
}
