/*
 * Adapts a route-item click to the adapter's function type by passing each clicked item to the
 * view's onItemClickListener.
 */
package app.navigator.impl

import app.model2.SelectRouteItem
import kotlin.jvm.internal.Lambda
import ru.zennomex.driver.wilhelm.design.system.component.navigator.SelectRouteView

class SelectRouteClickHandler(
    private val view: SelectRouteView
) : Lambda<Unit>(1), (SelectRouteItem) -> Unit {
    override fun invoke(item: SelectRouteItem) {
        view.onItemClickListener(item)
    }
}
