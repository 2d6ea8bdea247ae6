/*
 * Opens web content in one of two containers: bottom-sheet fragments shown with a request code,
 * and dialog fragments shown at once through showDialogNow. Each integer type argument is used as
 * an index into DocumentType.values(). Settings travel to the fragments as string-keyed Bundle
 * arguments, either built here or by the fragments' create factories. Two bottom-sheet paths first
 * scan the fragment manager and return early when a fragment already holds the same URL argument.
 */
package webview

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.bottomsheet.ui.DialogHelper
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior
import app.share.ShareLauncher
import app.share.WebLogConfig
import app.snapshot.Snapshot
import documents.DocumentType
import app.webview2.WebBottomSheetFragment
import app.webview2.WebDialogFragment

class WebFragmentNavigator : ShareLauncher {

    override fun launchShare(
        activity: Activity?,
        fragmentManager: FragmentManager,
        requestCode: Int,
        title: String,
        type: Int,
        path: String,
        style: Snapshot,
        enableSwipeRefresh: Boolean,
        logConfig: WebLogConfig?
    ) {
        // If any attached fragment already carries this path as its URL argument, nothing is
        // shown.
        if (isUrlAlreadyOpened(path, fragmentManager)) return
        // type is an ordinal, and any value outside 0 until DocumentType.values().size throws
        // ArrayIndexOutOfBoundsException.
        val fragment = WebBottomSheetFragment.create(title, DocumentType.values()[type], path, style, logConfig)
        DialogHelper.showDialog(fragment, activity, fragmentManager, requestCode, WebBottomSheetFragment.TAG)
    }

    /**
     * Unlike launchShare, this makes no duplicate check and passes only the title and type.
     */
    override fun launchPlainShare(activity: Activity?, fragmentManager: FragmentManager, requestCode: Int, title: String, type: Int) {
        val fragment = WebBottomSheetFragment.create(title = title, type = DocumentType.values()[type])
        DialogHelper.showDialog(fragment, activity, fragmentManager, requestCode, WebBottomSheetFragment.TAG)
    }

    override fun launchFileShare(
        activity: Activity?,
        fragmentManager: FragmentManager,
        title: String,
        type: Int,
        url: String,
        style: Snapshot?,
        enableSwipeRefresh: Boolean,
        pdfUrl: String?
    ) {
        // Same ordinal lookup and range rule as in launchShare.
        val documentType = DocumentType.values()[type]
        val fragment = WebDialogFragment().apply {
            // The keys must match the ones the dialog reads. A null style puts null values under
            // the four colour keys rather than leaving the keys out.
            arguments = bundleOf(
                "WEB_FRAGMENT_TYPE_ARGUMENT" to documentType,
                "WEB_FRAGMENT_URL_ARGUMENT" to url,
                "WEB_FRAGMENT_TITLE_ARGUMENT" to title,
                "HEADER_COLOR_RES_ARGUMENT" to style?.headerColorRes,
                "HEADER_TITLE_COLOR_RES_ARGUMENT" to style?.headerTitleColorRes,
                "ARROW_COLOR_RES_ARGUMENT" to style?.arrowColorRes,
                "HANDLE_COLOR_RES_ARGUMENT" to style?.handleColorRes,
                "SWIPE_REFRESH_ENABLE_ARGUMENT" to enableSwipeRefresh,
                "PDF_URL_ARGUMENT" to pdfUrl
            )
        }
        // The dialog paths pass no request code.
        DialogHelper.showDialogNow(fragment, activity, fragmentManager, WebDialogFragment.TAG)
    }

    override fun launchTypeShare(
        activity: Activity?,
        fragmentManager: FragmentManager,
        title: String,
        type: Int,
        style: Snapshot?,
        enableSwipeRefresh: Boolean,
        pdfUrl: String?
    ) {
        // The dialog's factory builds the arguments from the type, and no URL is given.
        val fragment = WebDialogFragment.create(title, DocumentType.values()[type], style, enableSwipeRefresh, pdfUrl)
        DialogHelper.showDialogNow(fragment, activity, fragmentManager, WebDialogFragment.TAG)
    }

    override fun launchUrlShare(
        activity: Activity?,
        fragmentManager: FragmentManager,
        title: String,
        url: String,
        style: Snapshot?,
        enableSwipeRefresh: Boolean,
        pdfUrl: String?
    ) {
        // Unlike launchFileShare, this carries no document type and puts SOURCE explicitly as
        // null.
        val fragment = WebDialogFragment().apply {
            arguments = bundleOf(
                "WEB_FRAGMENT_TITLE_ARGUMENT" to title,
                "WEB_FRAGMENT_URL_ARGUMENT" to url,
                "HEADER_COLOR_RES_ARGUMENT" to style?.headerColorRes,
                "HEADER_TITLE_COLOR_RES_ARGUMENT" to style?.headerTitleColorRes,
                "ARROW_COLOR_RES_ARGUMENT" to style?.arrowColorRes,
                "HANDLE_COLOR_RES_ARGUMENT" to style?.handleColorRes,
                "SWIPE_REFRESH_ENABLE_ARGUMENT" to enableSwipeRefresh,
                "PDF_URL_ARGUMENT" to pdfUrl,
                "SOURCE" to null
            )
        }
        DialogHelper.showDialogNow(fragment, activity, fragmentManager, WebDialogFragment.TAG)
    }

    override fun launchWithSource(
        activity: Activity?,
        fragmentManager: FragmentManager,
        requestCode: Int,
        title: String,
        url: String,
        style: Snapshot?,
        logConfig: WebLogConfig?
    ) {
        // Same duplicate guard as launchShare, keyed on url.
        if (isUrlAlreadyOpened(url, fragmentManager)) return
        val fragment = WebBottomSheetFragment().apply {
            // Swipe refresh is always on and no PDF URL is sent. The peek mode goes as the
            // FULL_HEIGHT constant's name, a String, not as the enum itself.
            arguments = bundleOf(
                "WEB_FRAGMENT_TITLE_ARGUMENT" to title,
                "WEB_FRAGMENT_URL_ARGUMENT" to url,
                "HEADER_COLOR_RES_ARGUMENT" to style?.headerColorRes,
                "HEADER_TITLE_COLOR_RES_ARGUMENT" to style?.headerTitleColorRes,
                "ARROW_COLOR_RES_ARGUMENT" to style?.arrowColorRes,
                "HANDLE_COLOR_RES_ARGUMENT" to style?.handleColorRes,
                "SWIPE_REFRESH_ENABLE_ARGUMENT" to true,
                "PDF_URL_ARGUMENT" to null,
                "SUPPORT_LOG_PARAMS_ARGUMENT" to logConfig,
                "SOURCE" to null,
                "initial_offset_type" to WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT.name
            )
        }
        DialogHelper.showDialog(fragment, activity, fragmentManager, requestCode, WebBottomSheetFragment.TAG)
    }

    /**
     * Returns true when any fragment in the manager has arguments whose URL entry equals newUrl.
     * Fragments with no arguments are skipped. A missing or non-String URL entry maps to null and
     * never equals a non-null newUrl.
     */
    fun isUrlAlreadyOpened(newUrl: String, fragmentManager: FragmentManager): Boolean {
        val bottomSheetForUrlList =
            fragmentManager.fragments
                .filter { it.arguments != null }
                .map { it.requireArguments().get("WEB_FRAGMENT_URL_ARGUMENT") as? String }
        // Example: fragments holding URLs a and b with newUrl b give true, and an empty manager
        // gives false.
        return if (bottomSheetForUrlList.isNotEmpty()) bottomSheetForUrlList.any { it == newUrl } else false
    }
}
