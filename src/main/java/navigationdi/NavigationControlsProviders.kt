package navigationdi

import javax.inject.Provider
import navigator.NavigatorDependencies
import app.demandmap.di.FeatureMediatorProvider as FeatureComponent

// The navigation controls' graph reads each of these off its dependencies on every get().

class FeatureMediatorProvider(private val component: FeatureComponent) : Provider<Any> {
    override fun get(): Any = component.featureMediator()
}

/** The schedulers that the route and speed view models run on. */
class NavigatorProvider(private val dependencies: NavigationControlsDependencies) : Provider<Any> {
    override fun get(): Any = dependencies.schedulerProvider()
}

/** The analytics tracker that the route controls report to. */
class RouteSettingsProvider(private val dependencies: NavigationControlsDependencies) : Provider<Any> {
    override fun get(): Any = dependencies.analytics()
}

class SpeedLimitProvider(private val dependencies: NavigationControlsDependencies) : Provider<Any> {
    override fun get(): Any = dependencies.speedExcessSetting()
}

/** The route source whose traffic status the route controls observe. */
class RouteStateProvider(private val dependencies: NavigatorDependencies) : Provider<Any> {
    override fun get(): Any = dependencies.mapRouteSource()
}

/** The map's route controller that the logo padding follows. */
class MapViewsStateProvider(private val dependencies: NavigatorDependencies) : Provider<Any> {
    override fun get(): Any = dependencies.mapRouteController()
}
