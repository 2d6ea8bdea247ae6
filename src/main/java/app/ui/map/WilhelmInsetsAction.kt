/*
 * Applies a ContainerPadding to WilhelmActivity's views and ignores null. It stores topPadding on
 * the activity and calls applyInset for the status bar background and the return-to-order button.
 * It then sizes the navigation bar background, the dialog container's bottom margin and the parent
 * container's padding.
 */
package app.ui.map

import android.view.View
import android.view.ViewGroup
import app.insets.ContainerPadding
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity

class WilhelmInsetsAction(private val activity: WilhelmActivity) : (ContainerPadding?) -> Unit? {
    override fun invoke(padding: ContainerPadding?) {
        if (padding == null) return
        val wilhelm = activity
        wilhelm.topPadding = padding.topPadding
        wilhelm.applyInset(0, wilhelm.statusBarBackgroundView)
        wilhelm.applyInset(48, wilhelm.returnToOrderButton)
        val bottomPadding = padding.bottomPadding
        // A bottom padding of 0 or less hides the bar with GONE, while 48 shows it 48 pixels tall.
        if (bottomPadding > 0) {
            wilhelm.navigationBarBackground.visibility = View.VISIBLE
            val layoutParams = wilhelm.navigationBarBackground.layoutParams
            layoutParams.height = bottomPadding
            wilhelm.navigationBarBackground.layoutParams = layoutParams
        } else {
            wilhelm.navigationBarBackground.visibility = View.GONE
        }
        val dialogContainer = wilhelm.findViewById<View>(R.id.dialogContainer)
        val marginParams = dialogContainer.layoutParams as ViewGroup.MarginLayoutParams
        marginParams.bottomMargin = padding.bottomPadding
        dialogContainer.layoutParams = marginParams
        // Skipped when the activity has no parentContainerView; the top padding is always set to
        // 0.
        wilhelm.findViewById<ViewGroup?>(R.id.parentContainerView)?.setPadding(padding.leftPadding, 0, padding.rightPadding, padding.contentBottomPaddingExtra)
    }
}
