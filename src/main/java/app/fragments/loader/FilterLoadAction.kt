/*
 * Action that reads the stored filters, runs them through mapFilters with the refresh flag, and
 * hands the result to emitter.f.
 */
package app.fragments.loader

import lj.p_2
import orderfilter2.OrderFilterItem

class FilterLoadAction(private val emitter: p_2<List<OrderFilterItem>>, private val repository : OrderFilterRepository, private val refresh: Boolean) : () -> Unit {
    override fun invoke() {
        val filters = repository.mapFilters(repository.getFilters(), refresh)
        emitter.f(filters)
    }
}
