/*
 * Predicate rejecting only items whose field is "where" and value is "new"; every other item
 * passes.
 */
package app.fragments.loader

import orderfilter2.OrderFilterItem

object NotWhereNewFilter: (OrderFilterItem) -> Boolean {
    override fun invoke(input: OrderFilterItem): Boolean {
        return !(input.field == "where" && input.value == "new")
    }
}
