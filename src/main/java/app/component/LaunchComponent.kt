/*
 * Marker contract over ComponentDependency; its companion holds only initialState, an Int of 0.
 */
package app.component

import app.di26.ComponentDependency

interface LaunchComponent : ComponentDependency {

    companion object {
        val initialState = 0
    }
}
