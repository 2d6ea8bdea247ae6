/*
 * Implements DistanceProvider by passing a lambda that computes from.distance(to) to yj.b_2,
 * returning its w_2.
 */
package app.diffing

import estimation.DistanceProvider
import ru.zennomex.driver.api.data.GeoPoint
import lj.w_2

class PairDiffCallbackFactory : DistanceProvider {

    override fun distance(from: GeoPoint, to: GeoPoint): w_2<Double> =
            yj.b_2({ from.distance(to) }, 1)

}
