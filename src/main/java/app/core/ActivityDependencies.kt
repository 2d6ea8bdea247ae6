package app.core

import app.navigation.contract.NavigatorLauncher

/** The route an auth screen hands a signed-in driver back to. */
interface ActivityDependencies {
    fun activityNavigator(): NavigatorLauncher
}
