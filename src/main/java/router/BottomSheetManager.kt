package router

import app.features4.FeatureFlags
import javax.inject.Inject

/** Opens registration from the auth screen; its flag chooses between the bottom sheet and the plain fragment. */
class BottomSheetManager @Inject constructor(val featureFlags: FeatureFlags)
