/*
 * Default method that builds a modal list popup with two items, remove then try again, sized from
 * a dimension and anchored to the given view. It sets no click listener and does not show the
 * popup, so callers do both.
 */
package app.chat.holders

import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import ru.zennomex.driver.R

interface ErrorPopupOwner {
    fun createErrorPopup(view: View): ListPopupWindow {
        val context = view.context
        val content = arrayOf<String>(
            context.resources.getString(R.string.remove),
            context.resources.getString(R.string.try_again)
        )
        val adapter = ArrayAdapter(context, R.layout.chat_error_popup_item, content)

        val popup = ListPopupWindow(context, null, ru.alneria.sdk.R.attr.listPopupWindowStyle, 0)
        // The dimension comes back as a float in pixels, and toInt() truncates it, so 180.6
        // becomes 180.
        popup.width =
            context.resources.getDimension(R.dimen.chat_error_popup_width).toInt()
        popup.anchorView = view
        popup.setAdapter(adapter)
        popup.isModal = true
        return popup
    }
}
