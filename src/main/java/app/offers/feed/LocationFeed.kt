/*
 * Exposes a stream of locations, each paired with a string.
 */
package app.offers.feed

import android.location.Location
import lj.o_2

interface LocationFeed {
    fun observeLocation(): o_2<Pair<String, Location>>
}
