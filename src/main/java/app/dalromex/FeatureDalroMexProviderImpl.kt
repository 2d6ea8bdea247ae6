/*
 * Assembles a FloatingButtonVisibility by reading feature flag values on each call and splitting
 * them between a settings object and an A/B test object.
 */
package app.dalromex

import app.devsettings.FloatingButtonToggle
import app.features4.FeatureFlags
import app.floatingbutton.FloatingButtonVisibility
import ru.zennomex.driver.ab.toggles.api.tests.FloatingButtonAbTest

/**
 * Keeps no state of its own besides the flags, so every call builds new objects.
 */
internal class FeatureDalroMexProviderImpl(
        private val features: FeatureFlags
) : FeatureDalroMexProvider {

    /**
     * The mode switcher and hide-forever dialog flags go only to the settings, while dialog
     * frequency and hide interval go only to the test object.
     */
    override fun getDalroMex(): FloatingButtonVisibility {
        // floatingButton feeds both isFloatingButtonEnabled and isButtonCanBeShown, and the transparency flag
        // feeds both objects, so each pair always matches.
        return FloatingButtonVisibility(
                settings = FloatingButtonToggle(
                        isFloatingButtonEnabled = features.floatingButton.value,
                        isModeSwitcherEnabled = features.floatingButtonModeSwitcher.value,
                        isExpandedAreaAndTransparencyEnabled = features.floatingButtonExpandedAreaAndTransparency.value,
                        isHideForeverDialogEnabled = features.floatingButtonHideForeverDialog.value
                ),
                abTest = FloatingButtonAbTest(
                        isButtonCanBeShown = features.floatingButton.value,
                        dialogFrequency = features.floatingButtonDialogFrequency.value,
                        hideTimeInterval = features.floatingButtonHideTimeInterval.value,
                        isExpandedAreaAndTransparencyEnabled = features.floatingButtonExpandedAreaAndTransparency.value
                )
        )
    }

}
