/*
 * Records a click on the stage slider for the current order stage and adds whether the slider was
 * active.
 */
package app.renrorio

import app.analytics3.AnalyticsEvent2
import app.order3.OrderStage

class StageSliderClickEvent(
    isActive: Boolean,
    currentStatus: OrderStage
): AnalyticsEvent2(
    currentStatus,
    "Order - Stage Slider - Click",
    10
) {

    init {
        eventParameters["isActive"] = isActive
    }
}
