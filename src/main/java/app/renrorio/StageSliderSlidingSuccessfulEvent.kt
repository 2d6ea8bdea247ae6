/*
 * Records a successful slide of the stage slider for the current order stage.
 */
package app.renrorio

import app.analytics3.AnalyticsEvent2
import app.order3.OrderStage

class StageSliderSlidingSuccessfulEvent(
    currentStatus: OrderStage
): AnalyticsEvent2(
    currentStatus,
    "Order - Stage Slider - Sliding Successful",
    10
)
