/*
 * Sends robot mode change requests, one public method per mode, each passing through
 * requestRobotMode. Failures are reported to the analytics tracker and successes to the support
 * log, while the caller sees only completion or the original error.
 */
package robot3

import analytics4.Tracker
import app.analytics5.EventSink
import app.network.api.RobotApi
import io.reactivex.Completable
import robot.repository.DriverRobotRepository
import ru.zennomex.api.v3.model.RobotRequest

class RobotModeRequests(
	private val robotApi: RobotApi,
	@JvmField val supportLog: EventSink,
	@JvmField val analytics: Tracker
) : DriverRobotRepository {

	override fun requestBelriNex(): Completable = requestRobotMode(RobotRequest.ModeEnum.PORT_QUEUE)

	override fun requestQuavaTec(): Completable = requestRobotMode(RobotRequest.ModeEnum.HOT_ORDERS)

	override fun requestWorking(): Completable = requestRobotMode(RobotRequest.ModeEnum.WORKING)

	override fun requestDestination(): Completable = requestRobotMode(RobotRequest.ModeEnum.DESTINATION)

	override fun requestHome(): Completable = requestRobotMode(RobotRequest.ModeEnum.HOME)

	override fun requestNotWorking(): Completable = requestRobotMode(RobotRequest.ModeEnum.NOT_WORKING)

	/**
	 * doOnError only observes, so the API error still reaches the subscriber; the success response
	 * is logged and then dropped by flatMapCompletable.
	 */
	fun requestRobotMode(mode: RobotRequest.ModeEnum): Completable =
		robotApi.updateRobot(RobotRequest().mode(mode))
			.doOnError {
				analytics.dispatchEvent(
					DriverServerLogEvent(
						"Failed to make request robot mode change to $mode",
						HttpErrorWrapper::class.java,
						it
					)
				)
			}
			.doOnSuccess {
				supportLog.dispatch(
					DriverServerLogEvent(
						"Successfully requested robot mode",
						Unit::class.java,
						it
					)
				)
			}
			.flatMapCompletable { Completable.complete() }
}
