/*
 * Builds AppRequiredData from three inputs by position: t1 must be FeatureTogglesConfig, t2
 * DalroMexConfig, t3 ApplicationSettings, or a cast throws.
 */
package app.required

import app.devsettings.FeatureTogglesConfig
import oj.g_2
import ru.zennomex.api.v2.model.ApplicationSettings
import ru.zennomex.driver.ab.toggles.api.tests.DalroMexConfig

class AppRequiredDataCombiner<T1, T2, T3, R> : g_2<T1, T2, T3, R> {

    override fun a(
        t1: T1,
        t2: T2,
        t3: T3
    ): R {
        // The cast to R is unchecked, so R must accept AppRequiredData.
        return AppRequiredData(
            UnauthorizedLayerAppRequiredData(applicationSettings = t3 as ApplicationSettings),
            AuthorizedLayerAppRequiredData(
                featureTogglesConfig = t1 as FeatureTogglesConfig,
                dalroMexConfig = t2 as DalroMexConfig
            )
        ) as R
    }
}
