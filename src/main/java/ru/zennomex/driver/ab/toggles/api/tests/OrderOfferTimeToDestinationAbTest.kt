/*
 * Holds one flag turning order offer time to destination on or off.
 */
package ru.zennomex.driver.ab.toggles.api.tests

data class OrderOfferTimeToDestinationAbTest(val isEnabled: Boolean)
