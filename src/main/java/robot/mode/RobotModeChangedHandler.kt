/*
 * Turns a robot-mode-changed socket message into a change of robot state. The JSON text goes to
 * deserializeMessageAndMapToDomain with the envelope type and RobotModeChangedMapper. The robot
 * type and event source of the result are then translated into their RobotType2 and
 * RobotChangeSource values. The pair is passed to setRobotUseCase as a SourcedRobot. startActions
 * and stopActions do nothing, so no start call is needed before messages are handled.
 */
package robot.mode

import app.message.SocketMessageEnvelope
import app.network.message.JsonMessageDeserializer
import com.google.gson.Gson
import robot.state.RobotChangeSource
import robot.state.RobotType2
import robot.state.SourcedRobot
import robot.repository.MapRenderer as SetRobotUseCase
import robotmessage.MessageRobotType as RobotMessage
import ru.zennomex.driver.api.data.wsapp.robot_mode_changed.RobotModeChangedData
import ru.zennomex.driver.type.RobotType

class RobotModeChangedHandler(
    gson: Gson,
    private val dataMapper: RobotModeChangedMapper,
    private val setRobotUseCase: SetRobotUseCase
) : JsonMessageDeserializer(gson), RobotModeListener {

    /**
     * Its type is read in actionUpdated and gives the full generic envelope type that the JSON is
     * deserialized into.
     */
    class RobotModeChangedTypeToken :
        pg.a_2<SocketMessageEnvelope<RobotModeChangedData>>()

    override fun actionUpdated(message: String) {
        /**
         * A new instance is created for each message only to read this type.
         */
        val type = RobotModeChangedTypeToken().type
        val messageRobotType = deserializeMessageAndMapToDomain(message, type, dataMapper)
        /**
         * A null result is logged and dropped, so setRobot is never called without data.
         */
        if (messageRobotType == null) {
            t11.a_2.a.d("Change robot type socket message is empty")
            return
        }

        t11.a_2.a.a("Robot mode changed WS APP [%s]", messageRobotType)

        /**
         * The when has no else branch, so a new RobotType value will not compile until it is
         * mapped here. Most names just lose their ROBOT_ prefix; ROBOT_QUEUE is the one renamed,
         * to PORT_QUEUE.
         */
        val robotType: RobotType2 = when (messageRobotType.robotType) {
            RobotType.ROBOT_REQUIRED -> RobotType2.REQUIRED
            RobotType.ROBOT_OFF -> RobotType2.OFF
            RobotType.ROBOT_OFFLINE -> RobotType2.OFFLINE
            RobotType.ROBOT_QUEUE -> RobotType2.PORT_QUEUE
            RobotType.ROBOT_HOME -> RobotType2.HOME
            RobotType.ROBOT_ALMOST_FINISHING -> RobotType2.ALMOST_FINISHING
            RobotType.ROBOT_DESTINATION -> RobotType2.DESTINATION
            RobotType.ROBOT_HOT_ORDERS -> RobotType2.HOT_ORDERS
        }

        /**
         * Each source maps to the constant of the same name. RobotModeChangedMapper sets WS_APP,
         * which becomes RobotChangeSource.WS_APP, and the other branches keep the when complete
         * over the enum.
         */
        val changeSource: RobotChangeSource = when (messageRobotType.eventSource) {
            RobotMessage.EventSource.DEFAULT -> RobotChangeSource.DEFAULT
            RobotMessage.EventSource.ADD_GPS_PACK_REQUEST -> RobotChangeSource.ADD_GPS_PACK_REQUEST
            RobotMessage.EventSource.WS_APP -> RobotChangeSource.WS_APP
            RobotMessage.EventSource.GET_DRIVER_INITIAL_DATA -> RobotChangeSource.GET_DRIVER_INITIAL_DATA
            RobotMessage.EventSource.RESPONSE_ERROR -> RobotChangeSource.RESPONSE_ERROR
            RobotMessage.EventSource.SET_TOKEN_STATUS_REQUEST -> RobotChangeSource.SET_TOKEN_STATUS_REQUEST
            RobotMessage.EventSource.LOGOUT_REQUEST -> RobotChangeSource.LOGOUT_REQUEST
            RobotMessage.EventSource.ASSIGN_ORDER_REQUEST -> RobotChangeSource.ASSIGN_ORDER_REQUEST
            RobotMessage.EventSource.CHECK_PHONE_REQUEST -> RobotChangeSource.CHECK_PHONE_REQUEST
            RobotMessage.EventSource.SETTINGS -> RobotChangeSource.SETTINGS
            RobotMessage.EventSource.MENU -> RobotChangeSource.MENU
            RobotMessage.EventSource.SWIPE -> RobotChangeSource.SWIPE
            RobotMessage.EventSource.ORDER_OFFER -> RobotChangeSource.ORDER_OFFER
            RobotMessage.EventSource.FLOATING_BUTTON -> RobotChangeSource.FLOATING_BUTTON
            RobotMessage.EventSource.REJECT_REASON_NOT_WORKING -> RobotChangeSource.REJECT_REASON_NOT_WORKING
            RobotMessage.EventSource.NO_ACTIVE_COMPONENTS -> RobotChangeSource.NO_ACTIVE_COMPONENTS
            RobotMessage.EventSource.ROBOT_V3 -> RobotChangeSource.ROBOT_V3
            RobotMessage.EventSource.FIRST_OPEN -> RobotChangeSource.FIRST_OPEN
        }

        /**
         * The type and its source are passed together, so setRobot can tell where the change came
         * from.
         */
        val sourcedRobot = SourcedRobot(robotType, changeSource)
        setRobotUseCase.setRobot(sourcedRobot)
    }

    /**
     * No-op hooks required by the listener interface; the handler has nothing to start or stop.
     */
    override fun startActions() {}
    override fun stopActions() {}
}
