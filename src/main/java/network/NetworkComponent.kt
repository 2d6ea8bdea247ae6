package network

import di.NetworkDependenciesAdapter

/** The network feature's component, built by the application from [dependencies]. */
class NetworkComponent(val dependencies: NetworkDependenciesAdapter, marker: Any?)
