/*
 * Declares one method that returns an o_2 of Android Location values.
 */
package app.location

import android.location.Location
import lj.o_2

interface LocationSource2 {
    fun observeLocation(): o_2<Location>
}
