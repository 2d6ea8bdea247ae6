/*
 * Shows a comment text taken from the fragment arguments in a dialog whose close button dismisses
 * it, with a fixed width from resources for tablets.
 */
package app.order2

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.bottomsheet.ui.BaseDialogFragment
import ru.zennomex.driver.R

internal class CommentMessageDialog : BaseDialogFragment() {

    companion object {

        @JvmField
        val TAG = CommentMessageDialog::class.simpleName!!
    }

    @LayoutRes
    override fun getLayoutRes() = R.layout.fragment_dialog_comment_message

    override fun getTabletWidth() = resources.getDimensionPixelSize(R.dimen.order_comment_detail_landscape_width)

    override fun initViews(rootView: View) {
        // requireArguments throws if no arguments were set; a missing "ARG_COMMENT_MESSAGE" key
        // gives null, which leaves the text view empty.
        val message = requireArguments().getString("ARG_COMMENT_MESSAGE")

        rootView.findViewById<TextView>(R.id.commentMessage).text = message
        rootView.findViewById<Button>(R.id.closeButton).setOnClickListener { dismiss() }
    }

}
