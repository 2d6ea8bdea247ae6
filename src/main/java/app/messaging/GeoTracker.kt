/*
 * Declares state observation, an auth token setter and a nearby lookup that takes latitude,
 * longitude and an integer radius.
 */
package app.messaging

import app.messages.Result
import lj.o_2

interface GeoTracker {
    fun observeState(): o_2<Result>
    fun setAuthToken(token: String)
    fun findNearby(lat: Double, lng: Double, radius: Int): o_2<String>
}
