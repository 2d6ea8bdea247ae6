/*
 * Gives the last known location, availability, and tag-keyed location subscriptions with a
 * matching unsubscribe.
 */
package app.contracts

import android.location.Location

interface LocationSource2 {
    fun lastKnownLocation(): Location?
    fun unsubscribeFrom(tag: String)
    fun isAvailable(): Boolean
    fun subscribeTo(tag: String, callback: (Location) -> Unit)
}
