/*
 * Holds a single Boolean A/B test setting, useAddGpsPack.
 */
package ru.zennomex.driver.ab.toggles.api.tests

data class AddGpsPackAbTest(
    val useAddGpsPack: Boolean
)
