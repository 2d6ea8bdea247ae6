/*
 * Turns a distance in meters into a rounded value and a localized unit string for display, and
 * converts speeds between km/h and m/s.
 */
package ru.alneria.sdk.navigation

import android.content.Context
import ru.alneria.sdk.R

fun formatMeters(meters: Int, context: Context): FormattedMeasure {
    return when {
        // Above 3000 m the result is whole kilometers, truncated: 3999 gives "3".
        meters > 3_000 -> FormattedMeasure((meters / 1_000).toString(), context.getString(R.string.dgis_km))
        // From 1001 to 3000 m it keeps one decimal: 1550 → 15 → "1.5", and 3000 gives "3.0".
        meters > 1_000 -> FormattedMeasure(((meters / 100).toFloat() / 10).toString(), context.getString(R.string.dgis_km))
        meters > 500 -> FormattedMeasure((meters / 100 * 100).toString(), context.getString(R.string.dgis_m__meters))
        meters > 250 -> FormattedMeasure((meters / 50 * 50).toString(), context.getString(R.string.dgis_m__meters))
        meters == 0 -> FormattedMeasure(0.toString(), context.getString(R.string.dgis_m__meters))
        else -> FormattedMeasure((kotlin.math.max(1, meters / 10) * 10).toString(), context.getString(R.string.dgis_m__meters))
    }
}

fun metersToUiString(meters: Int, context: Context): String {
    val measure = formatMeters(meters, context)
    return "${measure.value} ${measure.unit}"
}

fun kilometersPerHourToMetersPerSecond(kilometersPerHour: Double): Double {
    return kilometersPerHour / 3.6
}

fun metersPerSecondToKilometersPerHour(metersPerSecond: Double): Double {
    return metersPerSecond * 3.6
}
