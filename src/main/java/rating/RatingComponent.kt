package rating

import di.RatingDependenciesAdapter

/** The rating feature's component, built by the application from [dependencies]. */
class RatingComponent(val dependencies: RatingDependenciesAdapter, marker: Any?)
