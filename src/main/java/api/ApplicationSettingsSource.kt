/*
 * Supplies the application settings, wrapped in a w_2, to callers.
 */
package api

import lj.w_2
import ru.zennomex.api.v2.model.ApplicationSettings

interface ApplicationSettingsSource {
    fun getApplicationSettings(): w_2<ApplicationSettings>
}
