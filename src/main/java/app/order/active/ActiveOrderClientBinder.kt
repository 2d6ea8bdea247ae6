/*
 * Sets the active-order client view's text, and shows its chat and phone buttons only when the
 * block's contact methods include the matching method.
 */
package app.order.active

import app.model2.ActiveOrderClientBlockData
import app.model2.ActiveOrderClientBlockData.ActiveOrderContactMethod
import ru.zennomex.driver.wilhelm.design.system.component.ActiveOrderClientView

internal class ActiveOrderClientBinder(
    private val text: String,
    private val viewData: ActiveOrderClientBlockData
) : ((ActiveOrderClientView) -> Unit) {
    override fun invoke(view: ActiveOrderClientView) {
        view.setText(text)
        // A null contact-method list counts as empty, so both buttons are hidden.
        view.setChatButtonVisible(viewData.contactMethods.orEmpty()
            .contains(ActiveOrderContactMethod.ChatContactMethod))
        view.setPhoneButtonVisible(viewData.contactMethods.orEmpty()
            .contains(ActiveOrderContactMethod.CallContactMethod))
    }
}
