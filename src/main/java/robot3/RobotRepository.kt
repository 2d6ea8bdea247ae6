/*
 * Saves destination and home addresses to the robot API and reads them back, mapping the API
 * response through shared mapper functions. The two getters replace any error with an Unavailable
 * value, while observeRobotFullState goes through the injected ChatSource and lets errors through.
 * The class-level suppression covers the unchecked casts of those mappers to Function.
 */
package robot3

import app.map.visibility.ModelMapper
import app.mapper.common.MapperFunction
import app.mapper.common.ResultMapper
import app.network.api.RobotApi
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import robot.repository.ChatSource
import robot.repository.RobotAddressRepository
import robot.state.DestinationAddress
import robot.state.FullRobotState
import robot.state.HomeAddress
import robot.state.HomeRobotState
import ru.zennomex.api.v3.model.RobotDestination
import ru.zennomex.api.v3.model.RobotDestinationAddress
import ru.zennomex.api.v3.model.RobotHomeAddressSave
import ru.zennomex.api.v3.model.RobotHomeSave
import ru.zennomex.api.v3.model.RobotResponse

@Suppress("UNCHECKED_CAST")
class RobotRepository(
	private val robotApi: RobotApi,
	private val robotFullStateRepository: ChatSource
) : RobotAddressRepository {

	override fun saveDestination(address: DestinationAddress.Available): Completable =
		RobotDestination()
			.apply {
				// this@apply is needed because the parameter named address would otherwise shadow
				// the RobotDestination property inside the lambda.
				this@apply.address = RobotDestinationAddress().apply {
					title = address.address
					subtitle = address.landmark
					locality = address.city
					// Coordinates are turned into BigDecimal for the API model, and home addresses
					// use the same conversion.
					latitude = address.location.latitude.toBigDecimal()
					longitude = address.location.longitude.toBigDecimal()
				}
			}
			.let(robotApi::updateRobotDestination)
			.ignoreElements()

	override fun saveHomeAddress(homeAddress: HomeAddress.Available): Completable =
		RobotHomeSave()
			.apply {
				address = RobotHomeAddressSave().apply {
					latitude = homeAddress.location.latitude.toBigDecimal()
					longitude = homeAddress.location.longitude.toBigDecimal()
					text = homeAddress.address
				}
			}
			.let(robotApi::updateRobotHome)
			.ignoreElements()

	/**
	 * A failure in either the request or the mapping yields DestinationAddress.Unavailable, so
	 * this Single does not fail on upstream errors.
	 */
	override fun getRobotFullState(): Single<DestinationAddress> =
		robotApi.robot
			.map(ResultMapper.destinationAddress as Function<RobotResponse, DestinationAddress>)
			.onErrorReturnItem(DestinationAddress.Unavailable)

	override fun getRobotHome(): Single<HomeAddress> =
		robotApi.robot
			.map(ModelMapper.HOME_ADDRESS as Function<RobotResponse, HomeAddress>)
			.onErrorReturnItem(HomeAddress.Unavailable)

	override fun observeRobotFullState(): Single<HomeRobotState> {
		return robotFullStateRepository.loadRobotState().map(MapperFunction.homeRobotState as Function<FullRobotState, HomeRobotState>)
	}
}
