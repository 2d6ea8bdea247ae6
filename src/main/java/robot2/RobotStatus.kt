package robot2

import reactive.Completable

/**
 * Robot status is exposed only as a Completable from getStatus.
 */
interface RobotStatus {
    fun getStatus(): Completable
}
