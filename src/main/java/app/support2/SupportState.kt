/*
 * Pairs a support event sink with feature flags and exposes one flag's current value as text.
 */
package app.support2

import app.analytics5.EventSink
import app.features4.FeatureFlags

class SupportState(
    val supportLog: EventSink,
    val features: FeatureFlags
) {
    fun featureFlagState(): String =
        features.doNotUseFileHashFromCacheWhenSendingPhotoEnabled.value.toString()
}
