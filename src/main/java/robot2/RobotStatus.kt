/*
 * Contract whose getStatus returns a Completable, which signals only completion or an error.
 */
package robot2

import io.reactivex.Completable

interface RobotStatus {
    fun getStatus(): Completable
}
