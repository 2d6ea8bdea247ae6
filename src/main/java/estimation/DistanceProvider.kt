/*
 * Contract for the distance between two GeoPoints, returned wrapped in w_2.
 */
package estimation

import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2
import lj.w_2

interface DistanceProvider {
    fun distance(from: GeoPoint2, to: GeoPoint2): w_2<Double>
}
