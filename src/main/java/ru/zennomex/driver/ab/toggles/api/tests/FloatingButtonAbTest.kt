/*
 * Holds floating button A/B test settings: a show flag, a dialog frequency, a hide interval and an
 * expanded-area-and-transparency flag.
 */
package ru.zennomex.driver.ab.toggles.api.tests

data class FloatingButtonAbTest(
    val isButtonCanBeShown: Boolean,
    val dialogFrequency: Int,
    val hideTimeInterval: Int,
    val isExpandedAreaAndTransparencyEnabled: Boolean
)
