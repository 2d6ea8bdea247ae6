/*
 * Extends ComponentDependency with four getters through which a component obtains a DialogShower,
 * VoicePlayCallback, RefreshCallback and BooleanSingleSource.
 */
package app.feature.dependencies

import app.di26.ComponentDependency
import app.voice.callback.VoicePlayCallback
import driver.contracts.BooleanSingleSource
import driver.contracts.RefreshCallback
import permissions.dialog.DialogShower

interface ComponentDependencies : ComponentDependency {

    fun getNavigator(): DialogShower
    fun getAnalytics(): VoicePlayCallback
    fun getResourceProvider(): RefreshCallback
    fun getPreferences(): BooleanSingleSource

}
