/*
 * Shows a dialog built from a TitledButtonModel passed in the fragment arguments, and reports its
 * button clicks, cancellation and first creation to an ActiveOrderDialogListener. The model is
 * read lazily from the arguments, and its id is exposed as orderId. The listener is looked up on
 * each call in this order: target fragment, then parent fragment, then activity. If none
 * implements the interface, checkNotNull throws.
 */
package activeorder2

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.renletec.TitledButtonModel
import app.bottomsheet.ui.BaseDialogFragment
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.dialog.DialogWidgetView

class ActiveOrderDialog : BaseDialogFragment() {
    companion object {
        fun createInstance(model: TitledButtonModel): ActiveOrderDialog {
            val dialog = ActiveOrderDialog()
            dialog.arguments = bundleOf(
                "model" to model
            )

            return dialog
        }
    }

    /**
     * Resolved on first access. Throws IllegalStateException when the "model" argument is missing
     * or its id is blank, so an id of "  " fails just like an empty one.
     */
    private val model by lazy {
        val model = requireArguments().getParcelable<TitledButtonModel>("model") ?: throw IllegalStateException("[model] is null.")
        if (model.id.isBlank()) {
            throw IllegalStateException("[id] is empty.")
        }
        model
    }

    val orderId: String
        get() = model.id

    override fun getLayoutRes(): Int = R.layout.fragment_active_order_dialog
    override fun getPhoneWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initViews(rootView: View) {
        rootView. findViewById<DialogWidgetView>(R.id.dialogWidgetView).apply {
            bind(model)
            onPrimaryClickListener = { getListener().onPrimaryButtonClick(this@ActiveOrderDialog) }
            onSecondaryClickListener = { getListener().onSecondaryButtonClick(this@ActiveOrderDialog) }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        getListener().onDialogCancelled(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null savedInstanceState means a fresh creation, so onDialogCreated fires once and not
        // again when the fragment is recreated from saved state.
        if (savedInstanceState == null) {
            getListener().onDialogCreated(this)
        }
    }

    private fun findListener(): ActiveOrderDialogListener? {
        return targetFragment as? ActiveOrderDialogListener
                ?: parentFragment as? ActiveOrderDialogListener
                ?: activity as? ActiveOrderDialogListener
    }

    private fun getListener(): ActiveOrderDialogListener =
            checkNotNull(findListener()) { "Active order dialog listener not found." }
}
