/*
 * Declares observing route points for a user and a route for an id, each wrapped in Optional, plus
 * linking a user to a profile.
 */
package app.store

import app.common.Optional
import app.map.marker.RoutePoints
import app.order.model.Route as Route2
import lj.a_2
import lj.o_2

interface ProfileRepository {

    fun observeProfile(userId: String): o_2<Optional<RoutePoints>>

    fun observeSummary(id: String): o_2<Optional<Route2>>
    fun linkAccount(userId: String,profileId:String): a_2
}
