/*
 * Holds the current robot selection together with its change source, starting at OFFLINE with
 * DEFAULT, and reports type changes to analytics. setRobot reads the stored value, compares the
 * robot types, fires analytics only when the type changes and then emits the new state either way.
 */
package robot3

import android.annotation.SuppressLint
import analytics.event.RobotSetEvent
import app.analytics3.AnalyticsEvent2
import analytics4.Tracker
import app.common3.RobotSelectionMode
import lj.o_2
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import robot.repository.MapRenderer
import robot.state.RobotChangeSource
import robot.state.RobotType2
import robot.state.SourcedRobot
import robotstatus2.toRobotStatus
import schedulers.SchedulerProvider

class RobotStateHolder(
	private val analytics: Tracker,
	private val baseSchedulers: SchedulerProvider
) : MapRenderer {

	private val robotStateSubject =
		BehaviorSubject.createDefault(SourcedRobot(RobotType2.OFFLINE, RobotChangeSource.DEFAULT))

	override fun observeRobot(): o_2<SourcedRobot> = o_2.of(robotStateSubject)

	@SuppressLint("CheckResult")
	override fun setRobot(newState: SourcedRobot) {
		robotStateSubject.firstOrError()
				.map { robot -> robot.robotType }
				.observeOn(baseSchedulers.trampoline())
				.subscribeBy(onSuccess = { currentRobot ->
					if (currentRobot !== newState.robotType) {
						updateAnalytics(currentRobot, newState)
					}
					robotStateSubject.onNext(newState)
				})
	}

	private fun updateAnalytics(robotPrevious: RobotType2, newState: SourcedRobot) {
		// Stores the new status globally on Tracker before the events are dispatched.
		Tracker.activeRobot = newState.robotType.toRobotStatus().robotType
		analytics.dispatchScreen(AnalyticsEvent2(
			robotPrevious.toRobotStatus(),
			newState.robotType.toRobotStatus(),
			when (newState.robotChangeSource) {
				RobotChangeSource.MENU -> RobotSelectionMode.MENU
				RobotChangeSource.SWIPE -> RobotSelectionMode.SLIDER
				RobotChangeSource.REJECT_REASON_NOT_WORKING -> RobotSelectionMode.REJECT_OFFER
				else -> RobotSelectionMode.AUTO
			}
		))
		analytics.dispatchEvent(RobotSetEvent(robotPrevious, newState))
	}
}
