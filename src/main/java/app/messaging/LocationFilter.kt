/*
 * Declares Result and Availability streams plus a Boolean check on a Location that also takes an
 * override flag and an integer id.
 */
package app.messaging

import android.location.Location
import app.messages.Availability
import app.messages.Result
import lj.o_2

interface LocationFilter {
    fun observeState(): o_2<Result>
    fun observeEvents(): o_2<Availability>
    fun acceptLocation(location: Location, override: Boolean, id: Int): Boolean
}
