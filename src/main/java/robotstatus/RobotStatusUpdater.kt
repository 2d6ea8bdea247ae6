/*
 * Handles a RobotType2 by mapping it to the matching RobotType and sending that as the token
 * status. The result is returned as an a_2. The request comes from apiDriverInfoManager and runs
 * on the trampoline scheduler. Its response goes through responseManager's SET_TOKEN_STATUS body
 * mapper, then through a TaggedFunction bound to this handler.
 */
package robotstatus

import app.state5.ActionHandler
import dispatch2.TaggedFunction
import app.driver.gateway.TokenStatusRepository
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import lj.a_2
import robot.repository.MapRenderer
import robot.state.RobotType2
import ru.zennomex.driver.api.data.SetTokenStatusData
import ru.zennomex.driver.type.ResponseType
import ru.zennomex.driver.type.RobotType
import schedulers.SchedulerProvider
import driver.session.ResponseHandler

class RobotStatusUpdater(
    private val apiDriverInfoManager: TokenStatusRepository,
    @JvmField val responseManager: ResponseHandler,
    private val schedulers: SchedulerProvider,
    val robotRepository: MapRenderer
) : ActionHandler {

    override fun handle(robotType: RobotType2): a_2 {
        // Covers all eight RobotType2 values with no else branch, so a new RobotType2 value needs
        // a branch here. PORT_QUEUE maps to ROBOT_QUEUE, and every other value maps to the ROBOT_
        // constant of the same name.
        val tokenRobotType = when (robotType) {
            RobotType2.REQUIRED -> RobotType.ROBOT_REQUIRED
            RobotType2.OFF -> RobotType.ROBOT_OFF
            RobotType2.OFFLINE -> RobotType.ROBOT_OFFLINE
            RobotType2.ALMOST_FINISHING -> RobotType.ROBOT_ALMOST_FINISHING
            RobotType2.DESTINATION -> RobotType.ROBOT_DESTINATION
            RobotType2.HOT_ORDERS -> RobotType.ROBOT_HOT_ORDERS
            RobotType2.HOME -> RobotType.ROBOT_HOME
            RobotType2.PORT_QUEUE -> RobotType.ROBOT_QUEUE
        }

        // Sends tokenRobotType.autogetValue, not the enum name, through setTokenStatus.
        return apiDriverInfoManager.setTokenStatus(1, tokenRobotType.autogetValue)
            .r(schedulers.trampoline())
            .l(responseManager.createBodyMapper(ResponseType.SET_TOKEN_STATUS))
            .m(TaggedFunction(this) as Function<SetTokenStatusData, CompletableSource>)
    }

}
