package app.sheet2

import android.widget.TextView
import androidx.annotation.ColorRes
import color.ColorResolver

/**
 * View helpers called as statics (SelectRouteAdapter colours a route's texts by selection).
 */
object ViewUtils {

    @JvmStatic
    fun setTextColorRes(view: TextView, @ColorRes colorResId: Int) {
        view.setTextColor(ColorResolver.getColor(view.context, colorResId))
    }
}
