package zones.map

import app.driver.profile2.NetworkMapZoneMeta
import logging.Logger
import polygons.PolygonInfo

class MetaMapper : (NetworkMapZoneMeta) -> PolygonInfo? {

    /**
     * Both title and subtitle are required, otherwise null.
     */
    override fun invoke(networkMeta: NetworkMapZoneMeta): PolygonInfo? {
        val title = networkMeta.title
        val subtitle = networkMeta.subtitle
        return if (title != null && subtitle != null) {
            PolygonInfo(title, subtitle, null)
        } else {
            Logger.appLogger.log("invalid network meta : $networkMeta")
            null
        }
    }
}
