/*
 * Builds a domain photo-check suggest from a websocket item, replacing its absolute timestamp with
 * the time remaining until it.
 */
package app.network5

import java.util.concurrent.TimeUnit
import ru.zennomex.driver.data.suggest.api.model.SuggestModel
import ru.zennomex.driver.data.suggest.api.model.websocket.WsAppPhotoCheckSuggest

class PhotoCheckSuggestMapper : Function1<WsAppPhotoCheckSuggest, SuggestModel> {
    /**
     * The timestamp is taken as seconds: remaining = (timestamp − now in seconds) × 1000, clamped
     * at 0. So a timestamp 5 s ahead gives 5000, and a past one gives 0.
     */
    override fun invoke(item: WsAppPhotoCheckSuggest) = SuggestModel.PhotoCheckSuggest(
            item.id,
            item.alertTitle,
            item.alertDescription,
            TimeUnit.SECONDS.toMillis(item.timestamp - TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())).let { if (it > 0) it else 0L }
    )
}
