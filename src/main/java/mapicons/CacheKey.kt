/*
 * Cache key for map bitmaps, where data class equality makes equal fields share one cache entry.
 */
package mapicons

import polygons.PolygonInfo

data class CacheKey(
    val polygonMeta: PolygonInfo? = null,
    val drawableResourceId: Int? = null,
    val zoom: Float? = 0f
)
