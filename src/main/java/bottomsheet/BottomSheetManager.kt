package bottomsheet

import app.driver.mapping.DefaultFeatureSetStore
import app.driver.mapping.FeatureSetStore
import app.locale.LocalizedFormatter
import javax.inject.Provider

/**
 * The dashboard's formatter provider as FeatureComponent hands it to the recent order's day totals
 * (ChipViewFactory reads it on every view it builds), and the map's store of guaranteed layers
 * (GuaranteedLayersWriter fills it; MapLayersVisibilityProvider shows the layers it holds).
 */
class BottomSheetManager @JvmOverloads constructor(
    @JvmField val localizedFormatterProvider: Provider<LocalizedFormatter>,
    @JvmField val featureSetStore: FeatureSetStore = DefaultFeatureSetStore()
)
