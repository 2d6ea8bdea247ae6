/*
 * Fills an OrderOptionsView with a block's options when invoked.
 */
package app.orderdetails

import app.model2.OrderOptionsBlockData
import ru.zennomex.driver.wilhelm.design.system.badges.OrderOptionsView

class BindOrderOptionsAction(
    val model: OrderOptionsBlockData
) : (OrderOptionsView) -> Unit {
    override operator fun invoke(view: OrderOptionsView) {
        with(view) {
            // Existing child views are cleared first, so binding again replaces the options
            // instead of adding more.
            flexboxLayout.removeAllViews()
            setOptions(model.options, false)
        }
    }

}
