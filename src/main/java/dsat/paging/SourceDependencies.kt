/*
 * Bundles the repository and scheduler provider that both source factories pass into each
 * RatingPagingSource they create.
 */
package dsat.paging

import orders.history3.OrdersRepository
import schedulers.SchedulerProvider

internal class SourceDependencies(
    val repository: OrdersRepository,
    val baseSchedulerProvider: SchedulerProvider
)
