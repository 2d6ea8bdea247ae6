/*
 * Pairs a map SDK Marker with a Bitmap, compared by value.
 */
package mapobjects

import android.graphics.Bitmap
import ru.alneria.sdk.map.Marker

internal data class Extended2GisMarker(
    val dGisMarker: Marker,
    val bitmap: Bitmap,
)
