package stats

import di.StatsDependenciesAdapter

/** The stats feature's component, built by the application from [dependencies]. */
class StatsComponent(val dependencies: StatsDependenciesAdapter, marker: Any?)
