/*
 * Receives a SelectRouteItem and ignores it; the object holds no state.
 */
package app.orderdetails

import app.model2.SelectRouteItem

internal object NoOpRouteItemHandler : (SelectRouteItem) -> Unit {
    override fun invoke(item: SelectRouteItem) {
        // no op
    }
}
