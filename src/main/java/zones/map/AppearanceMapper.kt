/*
 * Converts network day and night color strings into a polyline appearance. If either color is
 * missing, it logs the params and returns null rather than a half-filled appearance.
 */
package zones.map

import android.graphics.Color
import app.driver.profile2.NetworkPolygonAppearanceParams
import logging.Logger
import polygons.PolylineAppearance

class AppearanceMapper : (NetworkPolygonAppearanceParams) -> PolylineAppearance? {

    override fun invoke(networkParams: NetworkPolygonAppearanceParams): PolylineAppearance? {
        val colorDay = networkParams.colorDay
        val colorNight = networkParams.colorNight
        return if (colorDay != null && colorNight != null) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
            // malformed color aborts the mapping instead of yielding null.
            PolylineAppearance(
                dayColor = Color.parseColor(colorDay),
                nightColor = Color.parseColor(colorNight)
            )
        } else {
            Logger.appLogger.log("invalid network appearance params : $networkParams")
            null
        }
    }
}
