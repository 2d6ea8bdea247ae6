/*
 * Records the start of a slide on the stage slider for the current order stage.
 */
package app.renrorio

import app.analytics3.AnalyticsEvent2
import app.order3.OrderStage

class StageSliderStartSlidingEvent(
    currentStatus: OrderStage
): AnalyticsEvent2(
    currentStatus,
    "Order - Stage Slider - Start Sliding",
    10
)
