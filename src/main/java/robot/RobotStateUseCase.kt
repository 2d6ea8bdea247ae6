/*
 * Turns a requested RobotStateChange into a completable action. It maps the change to a target
 * RobotType2 paired with the change's source, waits for the repository's current robot, and then
 * runs the repository requests that selectSource picks for that change. After that work, the chain
 * continues into an ActionRunnable built from this use case and the target SourcedRobot.
 * ToBelriNex and ToDestination chain two calls each; every other change makes one call.
 */
package robot

import app.features4.FeatureFlags
import app.pipeline2.Converter
import app.session.wiring.ActionRunnable
import app.state5.ActionHandler
import app.state5.ScreenStateSource
import lj.a_2
import robot.repository.DriverRobotRepository
import robot.repository.MapRenderer
import robot.repository.RobotAddressRepository
import robot.state.RobotStateChange
import robot.state.RobotType2 as RobotType
import robot.state.SourcedRobot

class RobotStateUseCase(
    private val driverRobotRepository: DriverRobotRepository,
    @JvmField val belriNexRepository: ScreenStateSource,
    val robotRepository: MapRenderer,
    @JvmField val tokenStatusRepository: ActionHandler,
    private val robotAddressRepository: RobotAddressRepository,
    @JvmField val features: FeatureFlags,
    @JvmField val robotController: RobotController,
    @JvmField val robotStarter: RobotStarter
) : Converter {

    /** The robot change's switch table (MultiCaseFunction kind 1): a constant's ordinal + 1, for either robot type. */
    object WhenMappings {
        /**
         * For example, ordinal 0 maps to 1 and ordinal 2 to 3; the array is sized from values(),
         * so every constant has an entry.
         */
        @JvmField
        val `$EnumSwitchMapping$0`: IntArray = IntArray(RobotType.values().size) { it + 1 }
    }

    override fun convert(input: RobotStateChange): a_2 {
        // This when is used as an expression without else, so it must cover every change subtype;
        // adding a subtype requires a mapping here. The change's source is carried over unchanged.
        val robotState = when (input) {
            is RobotStateChange.ToGreen -> RobotType.REQUIRED
            is RobotStateChange.ToRed -> RobotType.OFF
            is RobotStateChange.ToHome -> RobotType.HOME
            is RobotStateChange.ToBelriNex -> RobotType.PORT_QUEUE
            is RobotStateChange.ToDestination -> RobotType.DESTINATION
            is RobotStateChange.ToQuavaTec -> RobotType.HOT_ORDERS
        }.let { SourcedRobot(it, input.source) }

        // Repository work starts only after this yields the current robot, because
        // flatMapCompletable builds the work from that value.
        val currentRobotRx = robotRepository.observeRobot()
            .E()

        // The argument is ignored, so which requests run depends only on input and not on the
        // robot received.
        val sourceAction = { _: Any? -> selectSource(input) }

        // Waits for the current robot, runs the repository calls, and on completion ActionRunnable
        // stores the target state.
        return a_2.of(currentRobotRx.flatMapCompletable { sourceAction(it) })
            .o(ActionRunnable(this, robotState))
    }

    /**
     * Each branch calls its repository methods at once to build the chain, and a_2.of wraps the
     * resulting completable.
     */
    fun selectSource(robot: RobotStateChange): a_2 {
        return a_2.of(when (robot) {
            is RobotStateChange.ToGreen -> driverRobotRepository.requestWorking()
            is RobotStateChange.ToRed -> driverRobotRepository.requestNotWorking()
            is RobotStateChange.ToBelriNex -> {
                // andThen subscribes to start only after requestBelriNex completes; if that
                // request fails, the error ends the chain and start is never subscribed.
                driverRobotRepository.requestBelriNex().andThen(belriNexRepository.start())
            }
            is RobotStateChange.ToHome -> driverRobotRepository.requestHome()
            is RobotStateChange.ToDestination -> {
                // Both calls are invoked while building the chain; what andThen does with their results
                // decides when the work runs.
                robotAddressRepository.saveDestination(robot.robotAddress)
                    .andThen(driverRobotRepository.requestDestination())
            }
            is RobotStateChange.ToQuavaTec -> driverRobotRepository.requestQuavaTec()
        })
    }

}
