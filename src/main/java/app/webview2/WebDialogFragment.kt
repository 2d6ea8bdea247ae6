package app.webview2

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.snapshot.Snapshot
import documents.DocumentType
import ru.zennomex.driver.R

/**
 * A web page in a full-screen dialog (see WebViewFragment for its arguments). On dismissal it tells the fragment
 * that showed it, if that is a DismissListener, the SOURCE it was created with.
 */
class WebDialogFragment : DialogFragment(R.layout.web_dialog_fragment) {

    interface DismissListener {
        fun onSourceDismissed(tag: String?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        WebViewFragment.showIn(this, view)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? DismissListener)?.onSourceDismissed(arguments?.getString(WebViewFragment.SOURCE_ARGUMENT))
    }

    companion object {
        const val TAG = WebDialogTags.TAG

        /** enableNavigation is taken as RobotsSelectorFragment passes it; nothing in the tree reads it. */
        @JvmStatic
        fun create(
            title: String,
            url: DocumentType,
            style: Snapshot? = null,
            enableSwipeRefresh: Boolean = true,
            pdfUrl: String? = null,
            enableNavigation: Boolean = true,
            origin: String? = null
        ): WebDialogFragment = WebDialogFragment().apply {
            arguments = bundleOf(
                WebViewFragment.WEB_FRAGMENT_TYPE_ARGUMENT to url,
                WebViewFragment.WEB_FRAGMENT_TITLE_ARGUMENT to title,
                WebViewFragment.HEADER_COLOR_RES_ARGUMENT to style?.headerColorRes,
                WebViewFragment.HEADER_TITLE_COLOR_RES_ARGUMENT to style?.headerTitleColorRes,
                "ARROW_COLOR_RES_ARGUMENT" to style?.arrowColorRes,
                "HANDLE_COLOR_RES_ARGUMENT" to style?.handleColorRes,
                WebViewFragment.SWIPE_REFRESH_ENABLE_ARGUMENT to enableSwipeRefresh,
                WebViewFragment.PDF_URL_ARGUMENT to pdfUrl,
                WebViewFragment.SOURCE_ARGUMENT to origin
            )
        }
    }
}
