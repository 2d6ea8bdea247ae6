/*
 * Callback invoked with the order filter item a user picks.
 */
package app.orderfilter

import orderfilter2.OrderFilterItem

internal fun interface OrderFilterSelectListener{
  fun onFilterSelected(filter: OrderFilterItem)
}
