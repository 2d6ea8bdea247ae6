/*
 * Declares one method that supplies the current FeatureFlags.
 */
package app.ui.state

import app.features4.FeatureFlags

interface StateProvider {

    fun getPresenterState(): FeatureFlags
}
