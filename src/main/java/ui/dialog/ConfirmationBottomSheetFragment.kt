package ui.dialog

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import app.bottomsheet.BottomSheetFragment
import ru.zennomex.driver.R

/**
 * The sheet of one [DialogModel] (argument "model"): its title, subtitle and the buttons the
 * model shows. A click or a dismiss is told, with the model's id, to the parent fragment when it
 * is a [Listener] (PriorityDialogFragment is).
 */
class ConfirmationBottomSheetFragment : BottomSheetFragment(R.layout.confirmation_bottom_sheet_fragment) {

    interface Listener {
        fun onPositiveClicked(id: String)
        fun onNegativeClicked(id: String)
        fun onDismissed(id: String)
    }

    private val model: DialogModel
        get() = requireArguments().getParcelable("model")
            ?: throw IllegalArgumentException("Can't show dialog without model")

    private val listener: Listener?
        get() = parentFragment as? Listener

    override fun initViews(view: View) {
        val model = model
        view.findViewById<TextView>(R.id.titleTextView).text = model.title
        view.findViewById<TextView>(R.id.subtitleTextView).text = model.subtitle
        view.findViewById<Button>(R.id.positiveButton).apply {
            text = model.positiveText
            isVisible = model.isPositiveVisible
            setOnClickListener { listener?.onPositiveClicked(model.id) }
        }
        view.findViewById<Button>(R.id.negativeButton).apply {
            text = model.negativeText
            isVisible = model.isNegativeVisible
            setOnClickListener { listener?.onNegativeClicked(model.id) }
        }
    }

    override fun onDialogDismiss() {
        listener?.onDismissed(model.id)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
