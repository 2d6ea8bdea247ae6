package robot.repository

import io.reactivex.Completable
import io.reactivex.Single
import robot.state.DestinationAddress
import robot.state.HomeAddress
import robot.state.HomeRobotState

/** The robot's destination and home addresses on the server. */
interface RobotAddressRepository {
    fun saveDestination(address: DestinationAddress.Available): Completable

    fun saveHomeAddress(homeAddress: HomeAddress.Available): Completable

    /** The selected destination address. */
    fun getRobotFullState(): Single<DestinationAddress>

    fun getRobotHome(): Single<HomeAddress>

    fun observeRobotFullState(): Single<HomeRobotState>
}
