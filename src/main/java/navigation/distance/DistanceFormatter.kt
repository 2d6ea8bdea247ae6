/*
 * Turns a distance in meters into display text and a unit string. Each distance range has its own
 * rounding step, and numbers are formatted with a fixed Russian locale whatever the device locale
 * is.
 */
package navigation.distance

import android.content.Context
import ru.zennomex.driver.R
import java.util.Locale

internal class DistanceFormatter(context: Context) : Function1<Int, Pair<String, String>> {

    private val locale = Locale("ru")
    private val meterUnit = context.getString(R.string.meter)
    private val kmUnit = context.getString(R.string.km)

    // Rounds the distance in meters and returns it as text together with its unit.
    fun formatDistance(route: Int): Pair<String, String> {
        val km = route / 1000
        val m = route.toFloat()
        val kmWithPoint = m / 1000
        val remainder = route % 1000
        return when {
            // Every value up to 10, including 0 and negatives, shows as 10 m.
            route <= 10 -> Pair("10", meterUnit)
            route <= 300 -> {
                val round10 = (m / 10).toInt() * 10
                Pair((if (route % 10 >= 5) round10 + 10 else round10).toString(), meterUnit)
            }
            // In effect rounds to hundreds: 340 gives 300, 360 gives 400, and 950 gives 1000 m.
            route <= 950 -> {
                val round50 = (m / 50).toInt() * 50
                Pair((if (route % 100 >= 50) round50 + 50 else round50).toString(), meterUnit)
            }
            route <= 1000 -> Pair("1", kmUnit)
            remainder == 0 -> Pair(String.format(locale, "%d", km), kmUnit)
            route < 10000 -> when {
                remainder < 50 -> Pair("$km", kmUnit)
                remainder >= 950 -> Pair("${km + 1}", kmUnit)
                // 3450 formats 3.45 at one decimal; 3420 falls to the next branch and gives 3.4,
                // in the locale's decimal style.
                route % 100 == 50 -> Pair(String.format(locale, "%.1f", route / 1000.0), kmUnit)
                else -> Pair(String.format(locale, "%.1f", kmWithPoint), kmUnit)
            }
            else -> {
                // From 10 km, rounds to whole km with halves going up: 12300 gives 12, 12500 and
                // 12600 give 13.
                val round500 = (m / 500).toInt() * 500
                val res = if (remainder >= 500) round500 + 500 else round500
                Pair("${res / 1000}", kmUnit)
            }
        }
    }

    override fun invoke(route: Int): Pair<String, String> = formatDistance(route)
}
