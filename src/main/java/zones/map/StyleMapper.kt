/*
 * Maps a network zone style into a polygon style by running fill and stroke through
 * AppearanceMapper and carrying the stroke width over. It returns null with a log line when the
 * style is null, when fill, stroke or width is missing, or when either appearance fails to map.
 */
package zones.map

import app.driver.profile2.NetworkMapZoneStyle
import logging.Logger
import polygons.PolygonStyle

class StyleMapper(
    private val paramsMapper: AppearanceMapper
) : (NetworkMapZoneStyle?) -> PolygonStyle? {

    override fun invoke(style: NetworkMapZoneStyle?): PolygonStyle? {
        if (style == null) {
            Logger.appLogger.log("network style is null")
            return null
        }
        val fill = style.fill
        val stroke = style.stroke
        val strokeWidth = style.strokeWidth
        // Only a null width rejects the style; zero or any other value is passed through
        // unchanged.
        return if (fill != null && stroke != null && strokeWidth != null) {
            // Both appearances are mapped before either is checked, so each failing one logs its
            // own line in AppearanceMapper before the combined line below.
            val fillParam = paramsMapper.invoke(fill)
            val strokeParam = paramsMapper.invoke(stroke)
            if (fillParam != null && strokeParam != null) {
                PolygonStyle(
                    fillAppearance = fillParam,
                    strokeAppearance = strokeParam,
                    strokeWidth = strokeWidth
                )
            } else {
                Logger.appLogger.log("invalid polygon appearances : fill = $fillParam , stroke = $strokeParam")
                null
            }
        } else {
            Logger.appLogger.log("invalid network polygon style : $style")
            null
        }
    }
}
