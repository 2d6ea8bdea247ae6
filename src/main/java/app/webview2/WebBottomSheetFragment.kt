package app.webview2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.share.WebLogConfig
import app.snapshot.Snapshot
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import documents.DocumentType
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

/**
 * A web page in a bottom sheet (see WebViewFragment for its arguments); with initial_offset_type FULL_HEIGHT the
 * sheet opens fully expanded.
 */
class WebBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.web_dialog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        WebViewFragment.showIn(this, view)
    }

    override fun onStart() {
        super.onStart()
        if (arguments?.getString("initial_offset_type") == WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT.name) {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        const val TAG = "WebBottomSheetFragment"

        @JvmStatic
        fun create(
            title: String?,
            type: DocumentType,
            path: String? = null,
            style: Snapshot? = null,
            logConfig: WebLogConfig? = null
        ): WebBottomSheetFragment = WebBottomSheetFragment().apply {
            arguments = bundleOf(
                WebViewFragment.WEB_FRAGMENT_TYPE_ARGUMENT to type,
                WebViewFragment.WEB_FRAGMENT_TITLE_ARGUMENT to title,
                WebViewFragment.PATH_ARGUMENT to path,
                WebViewFragment.HEADER_COLOR_RES_ARGUMENT to style?.headerColorRes,
                WebViewFragment.HEADER_TITLE_COLOR_RES_ARGUMENT to style?.headerTitleColorRes,
                "ARROW_COLOR_RES_ARGUMENT" to style?.arrowColorRes,
                "HANDLE_COLOR_RES_ARGUMENT" to style?.handleColorRes,
                "SUPPORT_LOG_PARAMS_ARGUMENT" to logConfig
            )
        }
    }
}
