package location

import di.LocationDependenciesAdapter

/** The location feature's component, built by the application from [dependencies]. */
class LocationComponent(val dependencies: LocationDependenciesAdapter, marker: Any?)
