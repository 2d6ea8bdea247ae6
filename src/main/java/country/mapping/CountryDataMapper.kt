/*
 * Converts ActionLinkData to ActionBanner field by field, replacing a null url, title, text or
 * actionName with an empty string.
 */
package country.mapping

import app.banner.ActionBanner
import app.mapping.ResultMapper
import app.message.ActionLinkData

class CountryDataMapper : ResultMapper {
    override fun invoke(data: ActionLinkData): ActionBanner {
        return ActionBanner(
                url = data.url ?: "",
                title = data.title ?: "",
                text = data.text ?: "",
                actionName = data.actionName ?: ""
        )
    }
}
