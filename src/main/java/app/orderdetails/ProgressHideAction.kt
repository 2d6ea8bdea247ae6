/*
 * Hides the layout by passing 8, the value of View.GONE, to setVisibility.
 */
package app.orderdetails

import ru.zennomex.driver.wilhelm.design.system.component.ProgressViewLayout

public class ProgressHideAction(val progressLayout: ProgressViewLayout) : () -> Unit {

    override fun invoke() {
        progressLayout.setVisibility(8)
    }

}
