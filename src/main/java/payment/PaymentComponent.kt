package payment

import di.PaymentDependenciesAdapter

/** The payment feature's component, built by the application from [dependencies]. */
class PaymentComponent(val dependencies: PaymentDependenciesAdapter, marker: Any?)
