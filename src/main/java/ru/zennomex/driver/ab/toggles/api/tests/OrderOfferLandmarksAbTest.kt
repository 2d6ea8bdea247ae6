/*
 * Holds one flag turning order offer landmarks on or off.
 */
package ru.zennomex.driver.ab.toggles.api.tests

data class OrderOfferLandmarksAbTest(val isEnabled: Boolean)
