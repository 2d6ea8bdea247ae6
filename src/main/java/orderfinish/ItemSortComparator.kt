/*
 * Orders bill items by title in ascending natural order, using compareValues.
 */
package orderfinish

import bill.model.BillItem

class ItemSortComparator<T> : Comparator<BillItem> {

    override fun compare(o1: BillItem, o2: BillItem): Int {
        return compareValues(o1.title, o2.title)
    }
}
