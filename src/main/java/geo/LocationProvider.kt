package geo

import android.location.Location
import lj.o_2

/** The device's locations as a stream. */
interface LocationProvider {
    fun observeLocation(): o_2<Location>
}
