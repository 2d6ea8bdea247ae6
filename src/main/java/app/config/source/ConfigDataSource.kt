/*
 * Declares how feature toggles, application settings and the DalroMex configuration are loaded,
 * each as a one-shot RxJava Single.
 */
package app.config.source

import app.devsettings.FeatureTogglesConfig
import io.reactivex.Single
import ru.zennomex.api.v2.model.ApplicationSettings
import ru.zennomex.driver.ab.toggles.api.tests.DalroMexConfig

interface ConfigDataSource {

    fun getFeatureToggles(): Single<FeatureTogglesConfig>

    fun getApplicationSettings(): Single<ApplicationSettings>

    fun getDalroMex(): Single<DalroMexConfig>

}
