package offerevents

import analytics4.VersionedEvent
import screen.ScreenName
import screen.toAnalyticsName
import kotlin.math.absoluteValue

/** Order Offer - Reject Button - Show: the offer, with its reject button, is on screen. */
class OrderOfferShownEvent(motivationScoreDelta: Int?, screenBelow: ScreenName) : VersionedEvent(
    "Order Offer - Reject Button - Show",
    mapOf(
        "motivation_score_delta" to motivationScoreDelta?.absoluteValue,
        "current_sheet" to screenBelow.toAnalyticsName(),
    )
)
