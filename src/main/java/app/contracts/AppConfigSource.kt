/*
 * Declares four getters: a feature flag, application settings, a DalroMexConfig and the
 * profile-level FeatureTogglesConfig.
 */
package app.contracts

import app.devsettings.FeatureTogglesConfig
import ru.zennomex.api.v2.model.ApplicationSettings
import ru.zennomex.driver.ab.toggles.api.tests.DalroMexConfig

interface AppConfigSource {
    fun isFeatureEnabled(): Boolean
    fun getApplicationSettings(): ApplicationSettings
    fun getDalroMexConfig(): DalroMexConfig
    fun getProfileSettings(): FeatureTogglesConfig
}
