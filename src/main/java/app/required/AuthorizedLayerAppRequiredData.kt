/*
 * Pairs the feature toggles config with the DalroMexConfig; neither may be null.
 */
package app.required

import app.devsettings.FeatureTogglesConfig
import ru.zennomex.driver.ab.toggles.api.tests.DalroMexConfig

data class AuthorizedLayerAppRequiredData(
    val featureTogglesConfig: FeatureTogglesConfig,
    val dalroMexConfig: DalroMexConfig
)
