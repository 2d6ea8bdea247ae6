package app.di11

import app.di26.ComponentDependencies
import app.navigation.contract.NavigatorLauncher

/**
 * The application component's session part: the navigator that map screens route through
 * (GoogleMapFragment takes it as its router).
 */
interface SessionComponent : ComponentDependencies {
    fun getNavigator(): NavigatorLauncher
}
