/*
 * Dialog base that pins its window near the top of the screen and lets the user swipe it away. It
 * is centred in portrait and start-aligned with an offset in landscape. A swipe dismisses the
 * dialog and reports a cancel to the hosting activity. Subclasses send their button events through
 * getActionHandler, which resolves that activity as a DriveUpActionHandler.
 */
package app.order.driveup

import android.app.Dialog
import android.content.res.Configuration
import android.view.Gravity
import android.view.WindowManager
import app.bottomsheet.ui.BaseDialogFragment
import app.bottomsheet.ui.DialogHelper
import dimens.dpToPx
import app.insets.SwipeDismissTouchListener
import logging.Logger

abstract class BaseDriveUpDialog : BaseDialogFragment() {

    /**
     * Returns null, after logging an error, when the activity doesn't implement the interface or
     * the fragment has no activity, so callers must use safe calls.
     */
    fun getActionHandler(): DriveUpActionHandler? {
        return when (activity) {
            is DriveUpActionHandler -> {
                activity as DriveUpActionHandler
            }
            else -> {
                Logger.e(IllegalStateException("activity(value=$activity) is not instance of DriveUpToClientActionHandler"))
                null
            }
        }
    }

    override fun setupDialog(dialog: Dialog) {
        super.setupDialog(dialog)
        val orientation = resources.configuration.orientation
        val gravity = if (orientation == Configuration.ORIENTATION_PORTRAIT) Gravity.CENTER_HORIZONTAL or Gravity.TOP else Gravity.START or Gravity.TOP
        // In landscape the start-aligned window is shifted 16dp inward; in portrait centring makes
        // an x offset unnecessary.
        val horizontalMargin = if (orientation == Configuration.ORIENTATION_PORTRAIT) 0 else dpToPx(HORIZONTAL_MARGIN_DP)
        val window = dialog.window
        if (window != null) {
            // A fresh LayoutParams is assigned, so only gravity and the x/y offsets are set
            // explicitly here.
            val layoutParams = WindowManager.LayoutParams().apply {
                this.gravity = gravity
                x = horizontalMargin
                y = dpToPx(VERTICAL_MARGIN_DP)
            }

            window.attributes = layoutParams
            window.decorView.setOnTouchListener(
                SwipeDismissTouchListener(window.decorView) {
                    // Dismiss comes first, then the host is told of the cancel.
                    DialogHelper.dismissDialog(this)
                    getActionHandler()?.onCancel()
                }
            )
        }
        // Tapping outside does nothing, so the dialog closes only through a swipe or the
        // subclass's own controls.
        dialog.setCanceledOnTouchOutside(false)
    }

    companion object {
        private const val HORIZONTAL_MARGIN_DP = 16
        private const val VERTICAL_MARGIN_DP = 16
    }
}
