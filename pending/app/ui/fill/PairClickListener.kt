package app.ui.fill

import android.view.View
import ru.zennomex.driver.wilhelm.design.system.buttons.SelectorButtonView

/**
 * The listener that a selector button registers: the click goes on to the listener set on it, if
 * any. The listener itself decides on the button's activated state.
 */
class PairClickListener(
    private val button: SelectorButtonView,
    private val listener: View.OnClickListener?
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener?.onClick(button)
    }
}
