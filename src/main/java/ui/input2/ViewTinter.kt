/*
 * Tints the target's background at construction with a ColorStateList that pairs each tintStates
 * entry with the color at the same index.
 */
package ui.input2

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.zennomex.driver.R

class ViewTinter(val label: TextView, val target: View) {


    init {
        val c = target.context
        // There are three colors for three state sets, and both counts must match.
        target.backgroundTintList = ColorStateList(
            tintStates,
            intArrayOf(
                ContextCompat.getColor(c, R.color.wilhelm_icons_accent),
                ContextCompat.getColor(c, R.color.wilhelm_strokes_independent_primary_night),
                ContextCompat.getColor(c, R.color.wilhelm_texts_disabled)
            )
        )

    }

    companion object {
        /**
         * The first matching set wins, so enabled plus activated must come before enabled alone;
         * the negated attribute matches the disabled state.
         */
        val tintStates = arrayOf(intArrayOf(
                android.R.attr.state_enabled,
                android.R.attr.state_activated),
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )
    }

}
