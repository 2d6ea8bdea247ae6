/*
 * Copies the six text fields of a websocket not-license supply suggest into the domain
 * NotLicenseSupplySuggest, with no conversion or checks.
 */
package app.network5

import ru.zennomex.driver.data.suggest.api.model.SuggestModel
import ru.zennomex.driver.data.suggest.api.model.websocket.WsAppNotLicenseSupplySuggest

class NotLicenseSupplySuggestMapper : Function1<WsAppNotLicenseSupplySuggest, SuggestModel.NotLicenseSupplySuggest> {
    /**
     * Arguments are positional, so their order must follow the domain constructor; the title and
     * url pairs could be swapped and still compile.
     */
    override fun invoke(networkModel: WsAppNotLicenseSupplySuggest) = SuggestModel.NotLicenseSupplySuggest(
            networkModel.descriptionTitle,
            networkModel.descriptionUrl,
            networkModel.actionTitle,
            networkModel.actionUrl,
            networkModel.title,
            networkModel.text
    )
}
