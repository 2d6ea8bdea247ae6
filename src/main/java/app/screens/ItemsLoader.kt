/*
 * Loads items, given whether this is an order update, and returns a w_2 of map fragments.
 */
package app.screens

import lj.w_2
import mapview.BaseMapFragment

interface ItemsLoader {
    fun loadItems(isOrderUpdate: Boolean): w_2<BaseMapFragment<*, *>>
}
