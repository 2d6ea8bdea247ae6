/*
 * Gives each order list row layout a fixed integer id for use as a view type. The companion fills
 * a SparseArray from id back to constant once, at class init, so getValuesMap().get(id) resolves a
 * view type.
 */
package app.orders3

import android.util.SparseArray

enum class OrderLayoutType(private val value: Int) {

    LAYOUT_ORDER_ITEM(0),
    LAYOUT_MARK_ALL_ORDERS_AS_VIEWED(1),
    LAYOUT_RED_ROBOT_IS_ON(2),
    LAYOUT_BALANCE_PROBLEMS_COMPANY(3),
    LAYOUT_BALANCE_PROBLEMS_DRIVER(4);

    fun getValue(): Int {
        return value
    }

    companion object {
        private val valuesMap: SparseArray<OrderLayoutType> =
            SparseArray<OrderLayoutType>()

        fun getValuesMap(): SparseArray<OrderLayoutType> {
            return valuesMap
        }

        init {
            for (layoutType in values()) {
                valuesMap.put(layoutType.value, layoutType)
            }
        }
    }
}
