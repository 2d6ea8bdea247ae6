package app.dalromex

import app.devsettings.FloatingButtonToggle
import app.features4.FeatureFlags
import app.floatingbutton.FloatingButtonVisibility
import ru.zennomex.driver.ab.toggles.api.tests.FloatingButtonAbTest

internal class FeatureDalroMexProviderImpl(
        private val features: FeatureFlags
) : FeatureDalroMexProvider {

    /**
     * Flag values are read on each call, so the result is a snapshot. Call it again to see newer
     * values.
     */
    override fun getDalroMex(): FloatingButtonVisibility {
        // floatingButton2 feeds both featureSwitch and showByDefault, and the transparency flag
        // feeds both objects, so each pair always matches.
        return FloatingButtonVisibility(
                overlayFeature = FloatingButtonToggle(
                        featureSwitch = features.floatingButton2().value,
                        showSwitch = features.floatingButtonModeSwitcher.value,
                        hasTransparencySwitch = features.floatingButtonExpandedAreaAndTransparency2().value,
                        hideForeverDialogSwitch = features.floatingButtonHideForeverDialog.value
                ),
                overlayText = FloatingButtonAbTest(
                        showByDefault = features.floatingButton2().value,
                        dialogFrequency = features.floatingButtonDialogFrequency.value,
                        frequencyH = features.floatingButtonHideTimeInterval.value,
                        hasTransparencySwitch = features.floatingButtonExpandedAreaAndTransparency2().value
                )
        )
    }

}
