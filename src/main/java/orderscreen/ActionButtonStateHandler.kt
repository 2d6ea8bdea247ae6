package orderscreen

import app.common.Optional
import app.dashboard.di2.FeatureGate
import app.diagnostics2.SwitchedFunction
import app.listeners.CombinedListener
import app.order4.ActiveOrder
import java.util.concurrent.atomic.AtomicReference
import lj.o_2
import screenmodel.ActionButtonDetails
import screenmodel.ActionButtonModel

/**
 * Picks the order screen's status button for each active order (SwitchedFunction kind 18). The
 * rider-in-car toggle (featureToggle) changes the label before the ride and adds the on-point
 * state; a change of details is posted to eventBus.
 */
class ActionButtonStateHandler(
    @JvmField val featureToggle: FeatureGate,
    @JvmField val eventBus: CombinedListener,
) {

    /** The last two details the button was chosen from, and whether it may be pressed. */
    class ButtonStateHolder {
        @JvmField var previousDetails: ActionButtonDetails? = null
        @JvmField var currentDetails: ActionButtonDetails? = null
        @JvmField var isEnabled = true

        fun isButtonEnabled(): Boolean = isEnabled
    }

    @JvmField val buttonStateHolder = ButtonStateHolder()

    @Suppress("UNCHECKED_CAST")
    fun observeButton(activeOrders: o_2<ActiveOrder>): o_2<Optional<ActionButtonModel>> =
        activeOrders.R(
            SwitchedFunction(this, AtomicReference<ActionButtonDetails?>(null)) as oj.i_2<ActiveOrder, Optional<ActionButtonModel>>
        )
}
