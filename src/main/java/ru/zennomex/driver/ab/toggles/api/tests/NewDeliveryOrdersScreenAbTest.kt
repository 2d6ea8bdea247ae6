/*
 * Holds one flag saying whether the new delivery orders screen is shown.
 */
package ru.zennomex.driver.ab.toggles.api.tests

data class NewDeliveryOrdersScreenAbTest(
    val showNewScreen: Boolean
)
