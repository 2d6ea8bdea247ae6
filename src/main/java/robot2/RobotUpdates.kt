/*
 * Contract whose getUpdates returns a Completable, which signals only completion or an error.
 */
package robot2

import io.reactivex.Completable

interface RobotUpdates {
    fun getUpdates(): Completable
}
