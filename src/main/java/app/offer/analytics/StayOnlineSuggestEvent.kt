/*
 * Builds a versioned analytics event for the stay online suggestion dialog, carrying target sum,
 * current sum and the reaction text.
 */
package app.offer.analytics

import analytics4.VersionedEvent

class StayOnlineSuggestEvent(
    targetSum: Int,
    currentSum: Int,
    reaction: ReactionType
) : VersionedEvent(
    "Robots - Dialog - Stay Online Suggest Click",
    mapOf(
        "target_sum" to targetSum,
        "current_sum" to currentSum,
        "reaction" to reaction.event
    )
) {

    /**
     * Each reaction holds the text sent under "reaction".
     */
    enum class ReactionType(val event: String) {
        STAY("stay on line"),
        LEAVE("leave line"),
        DISMISS("dismiss dialog")
    }
}
