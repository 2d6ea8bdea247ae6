/*
 * Decides which reason ids count as special: one fixed pair when the feature toggle is enabled,
 * and another pair when it is not.
 */
package app.drasaza

import features.FeatureToggles

internal class SpecialRejectReasons(private val featureToggles: FeatureToggles) {

    /**
     * The result is compared with OrderRejectReason.reasonId. The toggle is read on every call and
     * a new list is built each time.
     */
    fun rejectReasonIds() = if (featureToggles.isEnabled()) {
        listOf("15967", "15963")
    } else {
        listOf("14033", "14009")
    }
}
