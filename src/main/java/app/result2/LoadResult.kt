/*
 * Outcome of a load: a FilterPage, or an AggregationPeriod carried as the error.
 */
package app.result2

import app.dashboard.filter.FilterPage
import orders.history.AggregationPeriod

sealed class LoadResult {
    class Loaded(val value: FilterPage) : LoadResult()

    class Failed(val error: AggregationPeriod) : LoadResult()
}
