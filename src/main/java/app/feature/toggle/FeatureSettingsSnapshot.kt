/*
 * Holds the required app data together with the feature settings list fetched alongside it.
 */
package app.feature.toggle

import app.required.AppRequiredData
import ru.zennomex.api.v3.model.FeatureSetting

class FeatureSettingsSnapshot(
    val source: AppRequiredData,
    val featureSettings: List<FeatureSetting>
)
