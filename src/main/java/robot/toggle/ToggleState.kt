package robot.toggle

/** Whether the robot switch shows on or off, as the robot-type mappers give it from RobotType.isOn(). */
enum class ToggleState {
    ON,
    OFF
}
