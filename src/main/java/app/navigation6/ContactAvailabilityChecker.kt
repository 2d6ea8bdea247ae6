/*
 * A contract that maps a rider string to a stream of boolean results.
 */
package app.navigation6

import io.reactivex.Observable

interface ContactAvailabilityChecker {

    fun execute(rider: String): Observable<Boolean>

}
