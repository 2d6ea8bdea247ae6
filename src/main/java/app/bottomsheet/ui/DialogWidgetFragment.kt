/*
 * Shows a TitledButtonModel in a DialogWidgetView and forwards the view's two clicks and the
 * dialog's dismiss and cancel events to optional callbacks. The model travels in the arguments
 * under MODEL, written by newInstance and read lazily in initViews.
 */
package app.bottomsheet.ui

import android.content.DialogInterface
import android.view.View
import app.renletec.TitledButtonModel
import d.h_2
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.dialog.DialogWidgetView

class DialogWidgetFragment : BaseDialogFragment() {

    companion object {

        const val INITIAL_STATE = 0

        @JvmStatic
        fun newInstance(model: TitledButtonModel): DialogWidgetFragment {
            return DialogWidgetFragment().apply {
                arguments = h_2.w("MODEL" to model)
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.wilhelm_dialog_fragment_layout

    /**
     * These callbacks are plain fields, not arguments, so a recreated fragment has them null until
     * they are set again, and the calls below then do nothing.
     */
    var onPrimaryClick: (() -> Unit)? = null
    var onSecondaryClick: (() -> Unit)? = null
    var onDismissed: (() -> Unit)? = null
    var onCancelled: (() -> Unit)? = null

    /**
     * Throws on first access when the arguments or their MODEL entry are missing. by lazy then
     * keeps the result for this instance.
     */
    private val model by lazy {
        arguments?.getParcelable<TitledButtonModel>("MODEL")
                ?: throw IllegalArgumentException("Can't show dialog without DialogWidgetModel")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed?.invoke()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelled?.invoke()
    }

    override fun initViews(rootView: View) {
        val contentView = rootView.findViewById<DialogWidgetView>(R.id.wilhelm_dialog_fragment_widget_view)
        contentView.bind(model)
        contentView.onPrimaryClickListener = { onPrimaryClick?.invoke() }
        contentView.onSecondaryClickListener = { onSecondaryClick?.invoke() }
        // dismiss() reaches onDismiss, and so onDismissed, but not onCancel.
        rootView.findViewById<View>(R.id.wilhelm_dialog_fragment_root).setOnClickListener { dismiss() }
    }
}
