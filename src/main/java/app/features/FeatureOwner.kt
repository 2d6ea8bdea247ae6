/*
 * Names the groups a Feature can be owned by, each holding a readable team label.
 */
package app.features

enum class FeatureOwner(private val team: String) {
    ACQUISITION("Acquisition"),
    EARNINGS("Earnings"),
    INFRASTRUCTURE("Infrastructure"),
    RIDE_EXPERIENCE("Ride Experience"),
    DELIVERY("Delivery"),
    FUEL("Fuel")
}
