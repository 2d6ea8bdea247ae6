/*
 * Sends Im Going dialog click events to the tracker and builds a map of the A/B test settings as
 * key-value parameters.
 */
package order.imgoing

import analytics4.Tracker
import analytics4.VersionedEvent
import ru.zennomex.driver.ab.toggles.api.tests.IAmGoingAbTest
import ru.zennomex.driver.ab.toggles.api.tests.IAmGoingLogicType

class ImGoingAnalytics(
    val tracker: Tracker
) {

    fun trackButtonClick(button: ImGoingButton) {
        // The button_name value is the enum constant's name, for example CANCEL_ORDER.
        tracker.dispatchScreen(VersionedEvent("Order - Im Going Dialog - Click", mapOf(
            "button_name" to button.name
        )))
    }

    /**
     * logicType goes in as the value itself, not as a string, and isTestEnabled comes from the
     * caller rather than from settings.
     */
    fun buildTestParams(isTestEnabled: Boolean, settings: IAmGoingAbTest): Map<String, Any> =
        mapOf(
            "isTestEnabled" to isTestEnabled,
            "allowableErrorMeters" to settings.allowableErrorMeters,
            "checkTimeSleepSeconds" to settings.checkTimeSleepSeconds,
            "checksLimit" to settings.checksLimit,
            "logicType" to settings.logicType
        )
}
