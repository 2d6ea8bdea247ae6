/*
 * Converts a screen pixel position into a GeoPoint2 through one of two map projections. Each
 * constructor stores its projection together with a matching mode, and toGeoPoint branches on that
 * mode to pick the cast and the conversion call.
 */
package app.map.action

import android.graphics.Point
import com.google.android.gms.maps.Projection
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2
import map.geometry.MapPointConverter
import ru.alneria.sdk.map.ScreenPoint

/**
 * Wraps either a ru.alneria.sdk projection or a Google Maps projection. The mode field picks which
 * cast toGeoPoint applies to the stored Any.
 */
class ProjectionAdapter : MapPointConverter {

    val projection: Any?
    val mode: Int

    /**
     * A null projection is accepted here; toGeoPoint then returns 0.0, 0.0 for every point.
     */
    constructor(projection: ru.alneria.sdk.map.Projection?) {
        mode = 0
        this.projection = projection
    }

    constructor(projection: Projection) {
        mode = 1
        this.projection = projection
    }

    override fun toGeoPoint(point: Point): GeoPoint2 {
        // Mode 0 needs float coordinates, so point (120, 340) becomes ScreenPoint(120f, 340f);
        // every other mode takes the Google path.
        when (mode) {
            0 -> {
                // ru.alneria.sdk.map.Projection
                val p = (projection as ru.alneria.sdk.map.Projection?)?.screenToMap(
                    ScreenPoint(point.x.toFloat(), point.y.toFloat())
                )
                // Either a null projection or a null screenToMap result falls back to 0.0 per
                // coordinate.
                return GeoPoint2(
                    p?.latitude?.value ?: 0.0,
                    p?.longitude?.value ?: 0.0
                )
            }
            else -> {
                // com.google.android.gms.maps.Projection
                val p = (projection as Projection).fromScreenLocation(point)
                return GeoPoint2(
                    p.latitude,
                    p.longitude
                )
            }
        }
    }
}
