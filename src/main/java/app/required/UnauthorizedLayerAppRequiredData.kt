/*
 * Wraps ApplicationSettings as the unauthorized layer of AppRequiredData.
 */
package app.required

import ru.zennomex.api.v2.model.ApplicationSettings

data class UnauthorizedLayerAppRequiredData(
    val applicationSettings: ApplicationSettings
)
