/*
 * Supplies the feature toggle configuration asynchronously as one RxJava Single value.
 */
package app.brarobex

import app.devsettings.FeatureTogglesConfig
import io.reactivex.Single

interface ConfigProvider {
    fun getConfig(): Single<FeatureTogglesConfig>
}
