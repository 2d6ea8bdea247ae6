package app.bottomsheet

import android.view.View
import android.widget.TextView
import app.ui.fill.ButtonView
import app.ui.fill.ClickDispatcher
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import ru.zennomex.driver.wilhelm.design.system.utils.FragmentArgumentMissingException
import ui.dialog.DialogModel

/**
 * Bottom sheet showing a title, a subtitle and a positive button taken from the [DialogModel] argument.
 */
class SimpleBottomSheetDialogFragment : BottomSheetFragment(R.layout.wilhelm_simple_bottom_sheet_dialog_fragment) {

    override fun initViews(view: View) {

        // A missing or non-DialogModel "model" argument throws FragmentArgumentMissingException,
        // not ClassCastException, because as? yields null.
        val viewModel = requireArguments().get("model") as? DialogModel ?: throw FragmentArgumentMissingException(
            "model")

        // Set the title. If it's blank, hide the title bar.
        val title = view.findViewById<ScreenHeaderView>(ru.alneria.sdk.R.id.title)
        // A null title becomes empty, so the header is hidden.
        val titleText = viewModel.title ?: ""
        if (titleText.isNotBlank()) {
            title.setVisibility(View.VISIBLE)
        } else {
            title.setVisibility(View.GONE /* 8 */)
        }
        // The text is set even when the header is hidden, so no earlier title remains.
        title.setTitleText(titleText)
        // The back arrow is always hidden, whatever the model holds.
        title.setArrowBackVisibility(View.GONE)

        // Set the subtitle. Again, hide the view if it's blank.
        val subtitle = view.findViewById<TextView>(R.id.subtitle)
        val subtitleText = viewModel.subtitle ?: ""
        if (subtitleText.isBlank()) {
            subtitle.setVisibility(View.GONE /* 8 */)
        } else {
            subtitle.setVisibility(View.VISIBLE /* 0 */)
        }
        subtitle.setText(subtitleText)

        // Text for okay button. Hide the view if not available or not planned to be visible.
        val positiveButton = view.findViewById<ButtonView>(R.id.positiveButton)
        val positiveButtonText = viewModel.positiveText ?: ""
        // Shown only when the text is non-blank and isPositiveVisible is true; failing either
        // keeps it gone.
        if (positiveButtonText.isNotBlank() && viewModel.isPositiveVisible) {
            positiveButton.setVisibility(View.VISIBLE /* 0 */)
        } else {
            positiveButton.setVisibility(View.GONE /* 8 */)
        }
        positiveButton.text = positiveButtonText
        positiveButton.updateTextView()
        // The listener is attached even when the button is gone.
        positiveButton.setOnClickListener(ClickDispatcher(this))
    }

    companion object {

        const val DEFAULT_OFFSET = 0
    }
}
