/*
 * Routes each configuration request to either the mocked or the real ConfigDataSource, using a
 * flag read from AppConfigSource.
 */
package app.config.source

import app.contracts.AppConfigSource
import app.devsettings.FeatureTogglesConfig
import io.reactivex.Single
import ru.zennomex.api.v2.model.ApplicationSettings
import ru.zennomex.driver.ab.toggles.api.tests.DalroMexConfig

internal class SwitchableConfigSource(
    private val remoteConfigMockSystem: AppConfigSource,
    private val realDataSource: ConfigDataSource,
    private val mockedDataSource: ConfigDataSource
) : ConfigDataSource {

    override fun getFeatureToggles(): Single<FeatureTogglesConfig> {
        return selectSource().getFeatureToggles()
    }

    override fun getApplicationSettings(): Single<ApplicationSettings> {
        return selectSource().getApplicationSettings()
    }

    override fun getDalroMex(): Single<DalroMexConfig> {
        return selectSource().getDalroMex()
    }

    /**
     * The flag is read again on every request, so switching it affects the next call. A Single
     * that was already returned stays bound to the source chosen when it was created.
     */
    private fun selectSource(): ConfigDataSource {

        val isMockEnabled = remoteConfigMockSystem.isFeatureEnabled()

        return if (isMockEnabled) {
            mockedDataSource
        } else {
            realDataSource
        }
    }

}
