/*
 * Shows a bottom sheet with a title and an HTML-formatted body, both taken from the fragment's
 * arguments, plus a back view that dismisses the sheet. onViewCreated throws if either argument is
 * missing. Each onStart reapplies the background and the bottom-sheet behavior, so they are
 * restored whenever the sheet starts again.
 */
package app.dashboard.booster

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.bottomsheet.ui.BaseBottomSheetDialogFragment
import app.sheet2.postPaddingUpdate
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.utils.FragmentArgumentMissingException
import androidx.core.text.HtmlCompat

internal class BoosterDetailsFragment : BaseBottomSheetDialogFragment(
    layoutRes = R.layout.dashboard_booster_details_fragment
) {

    companion object {
        /**
         * Tag built from the class's canonical name, for showing or looking up this fragment.
         */
        val TAG: String = BoosterDetailsFragment::class.java.canonicalName
    }

    override fun onStart() {
        super.onStart()
        updateBackground()
        applyBottomSheetBehavior()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val backView = view.findViewById<View>(R.id.backView)
        val titleView = view.findViewById<TextView>(R.id.titleTextView)
        val contentView = view.findViewById<TextView>(R.id.contentTextView)
        backView.setOnClickListener { dismiss() }
        // Passes the extra-touch-space dimension to postPaddingUpdate for the back view, which is
        // the sheet's dismiss target.
        backView.postPaddingUpdate(
            resources.getDimensionPixelSize(R.dimen.dashboard_booster_details_extra_touch_space)
        )
        // A missing argument and a value that is not a String both reach the elvis branch and
        // throw with the argument key.
        val title = requireArguments().get("ARG_KEY_TITLE") as? String
            ?: throw FragmentArgumentMissingException("ARG_KEY_TITLE")
        val content = requireArguments().get("ARG_KEY_CONTENT") as? String
            ?: throw FragmentArgumentMissingException("ARG_KEY_CONTENT")
        titleView.text = title
        // 63: compact HTML mode
        contentView.text = HtmlCompat.fromHtml(content, 63)
    }
}
