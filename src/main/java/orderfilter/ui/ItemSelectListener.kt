package orderfilter.ui

import orderfilter2.OrderFilterItem

/** Receives the filter row the driver tapped (null when the row has no item bound). */
fun interface ItemSelectListener {
    fun select(item: OrderFilterItem?)
}
