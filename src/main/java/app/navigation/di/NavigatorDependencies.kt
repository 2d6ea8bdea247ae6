package app.navigation.di

import app.navigation.contract.NavigatorLauncher

/** What a map screen reads from the application's component to open the app's screens. */
interface NavigatorDependencies {
    fun navigatorLauncher(): NavigatorLauncher
}
