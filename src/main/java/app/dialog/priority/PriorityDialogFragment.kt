/*
 * A bottom-sheet wrapper that reads a DialogModel from its arguments in onCreate. It embeds a
 * ConfirmationBottomSheetFragment built from that model as a child. Listener callbacks it receives
 * are relayed to an optional external listener, and then the sheet dismisses itself. The model
 * must be in the arguments under DIALOG_MODEL_ARG_KEY, and onViewCreated and dismissOnOutsideTouch
 * both rely on onCreate having set it.
 */
package app.dialog.priority

import android.os.Bundle
import android.view.View
import args.ArgsBuilder
import app.bottomsheet.ui.BaseBottomSheetDialogFragment
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.utils.FragmentArgumentMissingException
import ui.dialog.ConfirmationBottomSheetFragment
import ui.dialog.DialogModel

class PriorityDialogFragment : BaseBottomSheetDialogFragment(R.layout.wilhelm_dialog_new_priority_wrapper), ConfirmationBottomSheetFragment.Listener {

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var model: DialogModel

    var listener: ConfirmationBottomSheetFragment.Listener? = null

    override fun onDismissed(id: String) {
        listener?.onDismissed(id)
        // dismissAllowingStateLoss still closes the sheet after the host's state has been saved,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    override fun onNegativeClicked(id: String) {
        listener?.onNegativeClicked(id)
        dismissAllowingStateLoss()
    }

    /**
     * An outside touch only reports a dismissal with the model's id; this method makes no dismiss
     * call of its own.
     */
    override fun dismissOnOutsideTouch() {
        listener?.onDismissed(model.id)
    }

    override fun onPositiveClicked(id: String) {
        listener?.onPositiveClicked(id)
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed argument fails at once with FragmentArgumentMissingException,
        // so model is never left unset after onCreate.
        model = requireArguments()["DIALOG_MODEL_ARG_KEY"] as? DialogModel
            ?: throw FragmentArgumentMissingException("DIALOG_MODEL_ARG_KEY")
    }

    override fun onStart() {
        super.onStart()
        updateBackground()
        resetSheetHeight()
        applyBottomSheetBehavior()
        configureDialogWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the child on its own, so this tag
        // check stops a second copy from being stacked on top.
        if (childFragmentManager.findFragmentByTag(ConfirmationBottomSheetFragment::class.java.simpleName) != null) return
        val fragment = ConfirmationBottomSheetFragment().apply {
            arguments = ArgsBuilder.bundleOf(
                "model" to model,
            )
        }

        childFragmentManager.beginTransaction()
            .add(
                R.id.parentView,
                fragment,
                ConfirmationBottomSheetFragment::class.java.simpleName
            ).commit()
    }
}
