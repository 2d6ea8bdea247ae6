package app.robot.control

import app.pipeline2.Converter
import lj.a_2
import robot.state.RobotStateChange

/** Hands each command to the converter (RobotStateUseCase), which makes the server calls. */
class RobotCommandHandler(private val converter: Converter) : CommandHandler {
    override fun changeRobot(command: RobotStateChange): a_2 = converter.convert(command)
}
