/*
 * Sends the registration chat screen's events through the Tracker, one logEvent call with a fixed
 * name and small parameter map per method. Partner and country methods log only for their two
 * action types; address methods log on every call.
 */
package app.analytics.tracking

import analytics4.Tracker
import app.analytics5.AnalyticsTracker
import registration.extras.RegistrationActionType

class ChatScreenAnalytics(
    @JvmField val analytics: Tracker,
    private val sydeZaAnalytics: AnalyticsTracker
) {

    /**
     * A null message is sent as an empty string, so this event is always logged.
     */
    fun reportError(e: Throwable) {
        analytics.logEvent("Reg - ChatScreen - On Error action", mapOf("error" to (e.message ?: "")))
    }

    /**
     * Any type other than PARTNER_SELECT or CHOOSE_COUNTRY reaches the empty else and logs
     * nothing; both branches use the key "partnerSelect".
     */
    fun logActionConsumed(actionGroupType: RegistrationActionType) {
        when (actionGroupType) {
            RegistrationActionType.PARTNER_SELECT -> {
                analytics.logEvent("Reg - ChatScreen - Client Chosen partner action consumed successfully", mapOf("partnerSelect" to actionGroupType))
            }
            RegistrationActionType.CHOOSE_COUNTRY -> {
                analytics.logEvent("Reg - ChatScreen - Client Chosen country action consumed successfully", mapOf("partnerSelect" to actionGroupType))
            }
            else -> {
            }
        }
    }

    /**
     * Same type filter as logActionConsumed, with the throwable itself, not its message, under
     * "error".
     */
    fun logActionError(actionGroupType: RegistrationActionType, e: Throwable) {
        when (actionGroupType) {
            RegistrationActionType.PARTNER_SELECT -> {
                analytics.logEvent("Reg - ChatScreen - Client Chosen partner action consumed with error", mapOf("partnerSelect" to actionGroupType, "error" to e))
            }
            RegistrationActionType.CHOOSE_COUNTRY -> {
                analytics.logEvent("Reg - ChatScreen - Client Chosen country action consumed with error", mapOf("partnerSelect" to actionGroupType, "error" to e))
            }
            else -> {
            }
        }
    }

    /**
     * INPUT_ADDRESS_REGISTRATION gets the success event; every other type gets the illegal-action
     * event instead.
     */
    fun logInputAddressConsumed(actionGroupType: RegistrationActionType) {
        when (actionGroupType) {
            RegistrationActionType.INPUT_ADDRESS_REGISTRATION -> {
                analytics.logEvent("Reg - ChatScreen - Client input address registration action consumed successfully", mapOf("actionGroupType" to actionGroupType))
            }
            else -> {
                analytics.logEvent("Reg - ChatScreen - Client input address registration illegal action", mapOf("actionGroupType" to actionGroupType))
            }
        }
    }

    /**
     * A non-address type still logs the illegal-action event, now with the throwable attached.
     */
    fun logInputAddressError(actionGroupType: RegistrationActionType, e: Throwable) {
        when (actionGroupType) {
            RegistrationActionType.INPUT_ADDRESS_REGISTRATION -> {
                analytics.logEvent("Reg - ChatScreen - Client input address registration action consumed with error", mapOf("actionGroupType" to actionGroupType, "error" to e))
            }
            else -> {
                analytics.logEvent("Reg - ChatScreen - Client input address registration illegal action", mapOf("actionGroupType" to actionGroupType, "error" to e))
            }
        }
    }


}
