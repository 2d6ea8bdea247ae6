package bottomsheet

import app.locale.LocalizedFormatter
import javax.inject.Provider

/**
 * The dashboard's formatter provider as FeatureComponent hands it to the recent order's day totals
 * (ChipViewFactory reads it on every view it builds).
 */
class BottomSheetManager(@JvmField val localizedFormatterProvider: Provider<LocalizedFormatter>)
