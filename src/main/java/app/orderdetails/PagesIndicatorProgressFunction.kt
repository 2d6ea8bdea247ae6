/*
 * Passes each progress value, together with the stored indicator view, to
 * PagesIndicatorView.applyProgress.
 */
package app.orderdetails

import ru.zennomex.driver.wilhelm.design.system.component.PagesIndicatorView

public class PagesIndicatorProgressFunction(receiver: PagesIndicatorView) : (Float) -> Unit {
    private val receiver: PagesIndicatorView = receiver

    override fun invoke(progress: Float) {
        PagesIndicatorView.applyProgress(receiver, progress)
    }

}
