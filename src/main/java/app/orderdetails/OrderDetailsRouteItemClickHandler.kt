/*
 * Passes the given route item to the view's onSelectRouteItemClickListener. The listener is read
 * on each call rather than captured when the handler is built.
 */
package app.orderdetails

import app.model2.SelectRouteItem
import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView

public class OrderDetailsRouteItemClickHandler(val view: OrderDetailsBottomSheetView) :
        (SelectRouteItem) -> Unit {

    override fun invoke(selectRouteItem: SelectRouteItem) {
        view.onSelectRouteItemClickListener.invoke(selectRouteItem)
    }

}
