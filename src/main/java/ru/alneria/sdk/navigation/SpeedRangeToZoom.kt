/*
 * Pairs a SpeedRange with a StyleZoom value in one record.
 */
package ru.alneria.sdk.navigation

import ru.alneria.sdk.map.StyleZoom

data class SpeedRangeToZoom (
    val range: SpeedRange,

    val zoom: StyleZoom
) {
        companion object
}
