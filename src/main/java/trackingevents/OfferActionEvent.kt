package trackingevents

import analytics4.VersionedEvent
import screen.ScreenName
import screen.toAnalyticsName
import kotlin.math.absoluteValue

/** Order Offer - Reject Button - Hide: the offer was dismissed, accepted or rejected. */
class OfferActionEvent(motivationScoreDelta: Int?, screenBelow: ScreenName) : VersionedEvent(
    "Order Offer - Reject Button - Hide",
    mapOf(
        "motivation_score_delta" to motivationScoreDelta?.absoluteValue,
        "current_sheet" to screenBelow.toAnalyticsName(),
    )
)
