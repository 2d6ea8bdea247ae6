/*
 * Analytics event that records whether the user allowed geolocation on the welcome screen, sending
 * the flag under isAllowed.
 */
package app.welcome

import analytics4.VersionedEvent

class WelcomeGeolocationEvent(val allowed: Boolean): VersionedEvent(
        eventName = "Welcome Screen - Geolocation Permission Result",
        eventParameters = mapOf(
                "isAllowed" to allowed
        )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelcomeGeolocationEvent) return false

        return allowed == other.allowed
    }

    /**
     * Equality and hashing depend only on allowed, so two events with the same flag are equal and
     * share hash 1 or 0.
     */
    override fun hashCode(): Int {
        return if (allowed) 1 else 0
    }

    override fun toString(): String {
        return "WelcomeScreenGeolocationPermissionResultEvent(isAllowed=$allowed)"
    }
}
