/*
 * Declares four dependencies, typed ChangeRequestFactory, RequestFactory, OrderModel and
 * StringPredicate, on top of ComponentDependencies.
 */
package app.paymentfailed.di

import app.di26.ComponentDependencies
import app.model.OrderModel
import driver.contracts.ChangeRequestFactory
import driver.contracts.RequestFactory
import driver.contracts.StringPredicate

interface PaymentFailedComponent: ComponentDependencies {

    val orderRouter: ChangeRequestFactory

    val orderFlow: RequestFactory

    val orderStore: OrderModel

    val orderDependencies: StringPredicate
}
