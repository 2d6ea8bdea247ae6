/*
 * Mutable holder for one FeatureSettingsApi, which stays null until something sets it.
 */
package app.ui.state

import app.network.api.FeatureSettingsApi

class ScreenStateHolder {
    var presenterState: FeatureSettingsApi? = null
}
