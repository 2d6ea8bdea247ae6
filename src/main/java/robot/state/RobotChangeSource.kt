/*
 * Lists the origins that can trigger a robot state change, such as requests, app events and UI
 * actions.
 */
package robot.state

enum class RobotChangeSource {
    DEFAULT,
    ADD_GPS_PACK_REQUEST,
    WS_APP,
    ROBOT_V3,
    FIRST_OPEN,
    GET_DRIVER_INITIAL_DATA,
    RESPONSE_ERROR,
    SET_TOKEN_STATUS_REQUEST,
    LOGOUT_REQUEST,
    ASSIGN_ORDER_REQUEST,
    CHECK_PHONE_REQUEST,
    SETTINGS,
    MENU,
    SWIPE,
    ORDER_OFFER,
    FLOATING_BUTTON,
    REJECT_REASON_NOT_WORKING,
    NO_ACTIVE_COMPONENTS,
}
