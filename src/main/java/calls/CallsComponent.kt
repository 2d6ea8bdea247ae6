package calls

import di.CallsDependenciesAdapter

/** The calls feature's component, built by the application from [dependencies]. */
class CallsComponent(val dependencies: CallsDependenciesAdapter, marker: Any?)
