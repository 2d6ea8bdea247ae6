/*
 * Holds a fuel A/B test flag and an optional fuel URL, which may be null.
 */
package ru.zennomex.driver.ab.toggles.api.tests

data class FuelAbTest(
    val isFuelEnabled: Boolean,
    val fuelUrl: String?
)
