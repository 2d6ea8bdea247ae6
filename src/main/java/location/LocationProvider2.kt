/*
 * Contract for a location source: a fix stream, the last known fix, and starting, preparing and
 * stopping updates.
 */
package location

import android.location.Location
import lj.o_2
import lj.w_2

interface LocationProvider2 {

    fun observeLocation(): o_2<Location>

    fun getLastKnownLocation(): w_2<Location>

    fun startLocationUpdates()

    fun prepareLocationUpdates()

    fun stopLocationUpdates()
}
