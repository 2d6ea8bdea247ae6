/*
 * Converts a websocket geo-minimal suggest into the domain GeoMinimalSuggest by copying its fields
 * positionally, in the domain constructor's order.
 */
package app.network5

import java.util.concurrent.TimeUnit
import ru.zennomex.driver.data.suggest.api.model.SuggestModel
import ru.zennomex.driver.data.suggest.api.model.websocket.WsAppGeoMinimalSuggest

class GeoMinimalSuggestMapper : Function1<WsAppGeoMinimalSuggest, SuggestModel> {

    /**
     * Both ids widen to Long, and ttl is turned from seconds into milliseconds, so a ttl of 30
     * becomes 30000.
     */
    override fun invoke(suggest: WsAppGeoMinimalSuggest) = SuggestModel.GeoMinimalSuggest(
            suggest.coordinates.latitude,
            suggest.coordinates.longitude,
            suggest.address,
            suggest.zoneId.toLong(),
            suggest.campaignId.toLong(),
            suggest.title,
            suggest.text,
            TimeUnit.SECONDS.toMillis(suggest.ttl.toLong())
    )
}
