package robot.repository

import io.reactivex.Completable

/** Asks the server to switch the driver's robot to one mode. */
interface DriverRobotRepository {
    fun requestBelriNex(): Completable

    fun requestQuavaTec(): Completable

    fun requestWorking(): Completable

    fun requestDestination(): Completable

    fun requestHome(): Completable

    fun requestNotWorking(): Completable
}
