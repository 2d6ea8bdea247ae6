/*
 * Formats estimated routes into selectable route items, each holding a distance text and a
 * duration text. Distances are rounded differently per range: a 5 m floor, tens of metres,
 * one-decimal kilometres, then half-kilometre steps. All text uses fixed Russian-locale formatting
 * and unit strings resolved once at construction. A null input gives null.
 */
package app.activeorder.mapping

import app.model2.SelectRouteItem
import app.model2.SelectRouteModel
import driver.navigation.EstimatedRouteData
import resources2.StringResolver
import ru.zennomex.driver.R
import java.util.Locale
import kotlin.math.round

class TripSummaryMapper(resources: StringResolver) :
    (EstimatedRouteData?) -> SelectRouteModel? {

    private val meterResString: String = resources.getString(R.string.meter)
    private val kmResString: String = resources.getString(R.string.km)
    private val minuteResString: String = resources.getString(R.string.minute)
    private val hourResString: String = resources.getString(R.string.hour)

    /**
     * The fixed ru locale makes the %.1f forms use a comma, for example "3,4".
     */
    private val locale = Locale("ru")

    override fun invoke(estimatedRouteData: EstimatedRouteData?): SelectRouteModel? = estimatedRouteData?.let {
        SelectRouteModel(it.routeList.map { route ->
            val distanceMeters = route.distanceMeters
            val km = distanceMeters / 1000
            val kmF = distanceMeters.toFloat() / 1000
            val remainMeters = distanceMeters % 1000

            val distance = when {
                // Anything up to 5 m, including 0, is shown as 5 m.
                distanceMeters <= 5 -> {
                    "%d %s".format(locale, 5, meterResString)
                }
                distanceMeters < 995 -> {
                    val tens = 10f
                    // Rounds to tens with kotlin.math.round, which rounds ties to even. For
                    // example, 994 gives 990, and 985 gives 98.5, which rounds to 98, so 980.
                    val r = (round(distanceMeters.toFloat() / tens) * tens).toInt()
                    "%d %s".format(locale, r, meterResString)
                }
                // Whole kilometres at any size, for example 12000 m gives 12 km. From 995 m on,
                // the text is always in km.
                remainMeters == 0 -> {
                    "%d %s".format(locale, km, kmResString)
                }
                // Between 1 and 10 km, one decimal is kept except near a whole kilometre. For
                // example, 3040 gives 3 km, 3960 gives 4 km (so 995 gives 1 km), and 3420 gives
                // 3,4 km.
                distanceMeters < 10_000 -> {
                    when {
                        remainMeters < 50 -> {
                            "%d %s".format(locale, km, kmResString)
                        }
                        remainMeters >= 950 -> {
                            "%d %s".format(locale, km + 1, kmResString)
                        }
                        // Exact half-hundreds are formatted from a double and round half up, e.g.
                        // 1250 m formats 1,3.
                        distanceMeters % 100 == 50 -> {
                            "%.1f %s".format(locale, distanceMeters / 1000.0, kmResString)
                        }
                        else -> {
                            "%.1f %s".format(locale, kmF, kmResString)
                        }
                    }
                }
                else -> {
                    // From 10 km, distances snap to half kilometres and then integer division
                    // drops the half. For example, 12400 gives 12000, so 12 km; 12600 gives 12500
                    // + 500, so 13 km.
                    var divByFiveHundred = (distanceMeters.toFloat() / 500).toInt() * 500
                    if (remainMeters >= 500) divByFiveHundred += 500
                    "%d %s".format(locale, divByFiveHundred / 1000, kmResString)
                }
            }

            val durationMinutes = route.durationMinutes
            val hour = durationMinutes / 60
            val min = durationMinutes % 60

            // Zero minutes shows as 1 minute. For example, 125 gives 2 hours 5 minutes, and 120
            // gives 2 hours.
            val duration = when {
                durationMinutes == 0 -> "%d %s".format(locale, 1, minuteResString)
                hour == 0 -> "%d %s".format(locale, durationMinutes, minuteResString)
                min == 0 -> "%d %s".format(locale, hour, hourResString)
                else -> "%d %s %d %s".format(locale, hour, hourResString, min, minuteResString)
            }

            SelectRouteItem(distance, duration, route.routeIndex, route.isActiveRoute)
        }, it.inProgress)
    }
}
