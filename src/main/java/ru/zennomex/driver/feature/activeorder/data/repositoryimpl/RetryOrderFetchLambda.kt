/*
 * Attempt 0 returns the order it was built with through lj.w_2.p and makes no request. Any later
 * attempt, such as 1 or 2, calls observeDriver(id) and passes the answer through
 * TaggedFunction(order).
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import dispatch2.TaggedFunction
import app.order4.Order as Order2

class RetryOrderFetchLambda(
    val order: Order2,
    val repositoryImpl: ActiveOrderRepositoryImpl,
    val id: String
) : (Long) -> lj.w_2<Order2> {

    override fun invoke(attemptCount: Long): lj.w_2<Order2> {
        return if (attemptCount == 0L) {
            lj.w_2.p(order)
        } else {
            repositoryImpl
                .orderRepository
                .observeDriver(id)
                .q(TaggedFunction(order)) as lj.w_2<Order2>
        }
    }
}
