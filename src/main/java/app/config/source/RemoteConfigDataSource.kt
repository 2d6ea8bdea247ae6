/*
 * Serves all three configurations from an AppConfigSource instead of remote providers. Single.just
 * takes a value that is already read, so the source is queried when the method is called. An
 * exception from it is thrown by the call and is not delivered as a Single error.
 */
package app.config.source

import app.contracts.AppConfigSource
import app.devsettings.FeatureTogglesConfig
import io.reactivex.Single
import ru.zennomex.api.v2.model.ApplicationSettings
import ru.zennomex.driver.ab.toggles.api.tests.DalroMexConfig

internal class RemoteConfigDataSource(
    private val remoteConfigMockSystem: AppConfigSource
) : ConfigDataSource {

    override fun getFeatureToggles(): Single<FeatureTogglesConfig> {
        // Feature toggles are taken from getProfileSettings.
        return Single.just(remoteConfigMockSystem.getProfileSettings())
    }

    override fun getApplicationSettings(): Single<ApplicationSettings> {
        return Single.just(remoteConfigMockSystem.getApplicationSettings())
    }

    override fun getDalroMex(): Single<DalroMexConfig> {
        return Single.just(remoteConfigMockSystem.getDalroMexConfig())
    }

}
