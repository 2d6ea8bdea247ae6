package app.geo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A point on the map, in degrees. */
@Parcelize
data class GeoPoint2(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
) : Parcelable
