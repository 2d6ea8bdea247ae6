package app.landevel

import ru.alneria.sdk.navigation.LanesControlImage
import v20.GeoPoint

data class MapLandeVel(
    val lanesControlImages: List<LanesControlImage>,
    val geoPoint: GeoPoint,
    val nextPoint: GeoPoint? = null
)
