package delegate

import androidx.camera.core.i_2
import app.components2.ComponentFactory

/**
 * The active order screen's dialog content (ActiveOrderFragment.dialogWidgetModelDelegate): the
 * factory builds a dialog's texts by its tag, the mapper turns them into the model ActiveOrderDialog
 * shows (OrderStatusObserver, OrderDialogObserver).
 */
class DialogModelDelegate(
    @JvmField val factory: ComponentFactory,
    @JvmField val mapper: i_2
)
