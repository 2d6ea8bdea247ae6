/*
 * Routes each photo-check socket message to one of two handlers, chosen by the
 * photomoderationStatusInfoEnabled feature flag. The flag is read again for every message, so a
 * change applies from the next message on. Start and stop do nothing.
 */
package ru.zennomex.driver.api.data.wsapp.photocheck

import app.features4.FeatureFlags
import app.support.logs.SydeZaActions
import feature.api.FeatureEvent
import suggest2.SuggestIntent

class PhotoCheckHandler(
    private val features: FeatureFlags,
    private val photoCheckActionHandler: FeatureEvent,
    private val suggestPhotoCheckActionHandler: SuggestIntent
) : SydeZaActions {
    override fun startActions() = Unit

    override fun actionUpdated(message: String) {
        if (features.photomoderationStatusInfoEnabled.value) {
            photoCheckActionHandler.actionUpdated(message)
        } else {
            suggestPhotoCheckActionHandler.actionUpdated(message)
        }
    }


    override fun stopActions() = Unit
}
