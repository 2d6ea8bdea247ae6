/*
 * Predicate that keeps only items not found in the given list, compared with contains.
 */
package app.fragments.loader

import orderfilter2.OrderFilterItem

class ExcludeListFilter(private val refresh: List<OrderFilterItem>) :
    (OrderFilterItem) -> Boolean {
    override fun invoke(input: OrderFilterItem): Boolean {
        return !refresh.contains(input)
    }
}
