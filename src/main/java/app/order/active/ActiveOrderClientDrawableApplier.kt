/*
 * Wraps a drawable and an animation flag as a callback that applies that icon to any client view
 * it is invoked with.
 */
package app.order.active

import android.graphics.drawable.Drawable
import ru.zennomex.driver.wilhelm.design.system.component.ActiveOrderClientView

internal class ActiveOrderClientDrawableApplier(private val drawable: Drawable,
    private val animated: Boolean) : Function1<ActiveOrderClientView, Unit> {

    override fun invoke(view: ActiveOrderClientView) {
        view.applyIcon(drawable, animated)
    }
}
