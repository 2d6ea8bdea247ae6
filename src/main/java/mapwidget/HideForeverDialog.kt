/*
 * Holds a view inflated from map_widget_hide_forever_dialog under AppTheme, with temporary and
 * permanent hide buttons, plus an optional callback for when hiding ends; removeFromWindow
 * detaches it from the context's WindowManager.
 */
package mapwidget

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.view.ContextThemeWrapper
import ru.zennomex.driver.R

class HideForeverDialog(context: Context) {

    var onHiddenCallback: (() -> Unit)? = null

    private val resources: Resources = context.resources
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * Inflated with no parent, so its root layout params come from whatever adds it to the window.
     */
    val rootView: View = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
        .inflate(R.layout.map_widget_hide_forever_dialog, null, false)
    val temporaryButton: View = rootView.findViewById(R.id.hideTemporaryButton)
    val permanentButton: View = rootView.findViewById(R.id.hidePermanentlyButton)

    fun removeFromWindow() {
        // Returning early makes repeated calls harmless and keeps removeView from getting a
        // detached view; button listeners stay set in that case.
        if (!rootView.isAttachedToWindow) {
            return
        }
        windowManager.removeView(rootView)
        temporaryButton.setOnClickListener(null)
        permanentButton.setOnClickListener(null)
    }
}
