/*
 * Loads the full robot state from the API, maps it with ChatRules and caches the latest success in
 * a subject that observers read.
 */
package robot3

import app.network.api.RobotApi
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import robot.mapper.ChatRules
import robot.repository.ChatSource
import robot.state.FullRobotState

class RobotFullStateRepository(
	private val robotApi: RobotApi,
	private val mapper: ChatRules
) : ChatSource {

	/**
	 * Created without a default, so observers receive nothing until a load succeeds, and failed
	 * loads never reach it.
	 */
	private val stateSubject = BehaviorSubject.create<FullRobotState>()

	override fun observeRobotState(): Observable<FullRobotState> {
		return stateSubject.hide()
	}

	override fun loadRobotState(): Single<FullRobotState> {
		return robotApi.robot
			.map(mapper::process)
			.doOnSuccess(stateSubject::onNext)
	}
}
