/*
 * Dismisses the clicked dialog and then reacts according to the screen that built the handler. For
 * the order changes activity it reports a go-to-order press, and for the order detail fragment it
 * closes the bottom sheet.
 */
package app.order.changes2

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import app.bottomsheet.ui.DialogHelper
import app.order2.OrderDetailFragment
import ru.zennomex.driver.screen.order.changes.OrderChangesActivity

class DialogClickHandler : DialogInterface.OnClickListener {

    /**
     * Only one of the two constructors sets it, so it is either an OrderChangesActivity or an
     * OrderDetailFragment, which makes the cast in the else branch hold.
     */
    private val source: Any

    constructor(target: OrderChangesActivity) {
        this.source = target
    }

    constructor(target: OrderDetailFragment) {
        this.source = target
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (source) {
            is OrderChangesActivity -> {
                DialogHelper.dismissDialog(dialog as DialogFragment)
                source.viewModel.onGoToOrderPressed(source.isOrderScreenOpened)
            }
            else -> {
                DialogHelper.dismissDialog(dialog as DialogFragment)
                (source as OrderDetailFragment).closeBottomSheet()
            }
        }
    }
}
