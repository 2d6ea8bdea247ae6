package app.di.keys

import galvibex.GalviBexScreenProvider

/**
 * What the host hands the dashboard's component (DriverAppDependencies.connectivity): the quality
 * card's screen provider, which AppComponentImpl injects into DashboardFragment.
 */
interface KeyModule {
    val disposableProvider: GalviBexScreenProvider
}
