package balance

import di.BalanceDependenciesAdapter

/** The balance feature's component, built by the application from [dependencies]. */
class BalanceComponent(val dependencies: BalanceDependenciesAdapter, marker: Any?)
