/*
 * Decides whether the floating button and its expanded area show by combining a dev-settings
 * toggle with an A/B test flag. Every condition must hold for a feature to show.
 */
package app.floatingbutton

import app.devsettings.FloatingButtonToggle
import ru.zennomex.driver.ab.toggles.api.tests.FloatingButtonAbTest

class FloatingButtonVisibility(
    private val settings: FloatingButtonToggle,
    private val abTest: FloatingButtonAbTest
) {

    fun isButtonVisible(): Boolean {
        return settings.isFloatingButtonEnabled && abTest.isButtonCanBeShown
    }

    /**
     * Requires `isButtonVisible()`, so if the toggle or the test forbids the button, this is false
     * whatever the expanded-area flag says.
     */
    fun isExpandedAreaEnabled(): Boolean {
        return isButtonVisible() && abTest.isExpandedAreaAndTransparencyEnabled
    }
}
