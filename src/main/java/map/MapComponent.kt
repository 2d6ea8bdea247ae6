package map

import di.MapDependenciesAdapter

/** The map feature's component, built by the application from [dependencies]. */
class MapComponent(val dependencies: MapDependenciesAdapter, marker: Any?)
