/*
 * Derives the driver's demand level from demand zones and the current map state. The first
 * argument must be a List of DemandZone and the second a MapState; otherwise the casts throw
 * ClassCastException.
 */
package map2

import app.sampling.Demand
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import demand.zones.DemandZone
import oj.c_2

class DemandLevelCombiner<T1, T2, R>(
  val repository: MapStateRepository
) : c_2<T1, T2, R> {

    override fun a(t1: T1, t2: T2): R {
        val mapState = t2 as MapStateRepository.MapState
        val demands = t1 as List<DemandZone>

        return when {
            // The zone lookup runs only when the camera viewport contains the driver's location. A
            // driver off-screen yields Stationary, whatever the zones say.
            mapState.cameraState.viewPort
                .contains(mapState.driverLocation.latitude, mapState.driverLocation.longitude) -> {
                // Zone whose polygon contains the driver's location
                val zone = demands.firstOrNull {
                    // Polygons are tested with geodesic = false, so edges are straight lines on
                    // the map projection. With overlapping zones, the first one in list order
                    // wins.
                    PolyUtil.containsLocation(
                        mapState.driverLocation.latitude,
                        mapState.driverLocation.longitude, it.polygon
                            .map { point -> LatLng(point.latitude, point.longitude) }, false)
                }
                Demand.Active.Moving.DriverInViewPort(
                    if (zone == null) {
                        Demand.DemandLevel.NO
                    } else {
                        // Levels 0 to 5 map in order from NO to VERY_HIGH. For example, level 3
                        // gives MEDIUM.
                        when (zone.demandInfo.level) {
                            0 -> Demand.DemandLevel.NO
                            1 -> Demand.DemandLevel.VERY_LOW
                            2 -> Demand.DemandLevel.LOW
                            3 -> Demand.DemandLevel.MEDIUM
                            4 -> Demand.DemandLevel.HIGH
                            5 -> Demand.DemandLevel.VERY_HIGH
                            else -> {
                                t11.a_2.a.e(IllegalArgumentException("Уровень спроса больше 5"))
                                Demand.DemandLevel.VERY_HIGH
                            }
                        }
                    }
                )
            }
            else -> Demand.Active.Moving.Stationary
        } as R
    }
}
