/*
 * Calls onProgressAnimationEnd on the stored PagesIndicatorView each time it is invoked, taking no
 * arguments.
 */
package app.orderdetails

import ru.zennomex.driver.wilhelm.design.system.component.PagesIndicatorView

public class PagesIndicatorAnimationEndFunction(receiver: PagesIndicatorView) : () -> Unit {
    private val receiver: PagesIndicatorView = receiver

    override fun invoke() {
        receiver.onProgressAnimationEnd()
    }

}
