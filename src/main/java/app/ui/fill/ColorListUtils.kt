package app.ui.fill

import android.content.res.TypedArray
import androidx.annotation.ColorInt

/**
 * Reads the progress colours out of a view's attributes (ProgressView's colour scheme).
 */
object ColorListUtils {

    /** Adds the colour at [index], or [defaultColor] when it holds none, to [colors]. */
    fun addColorToList(attributes: TypedArray, index: Int, @ColorInt defaultColor: Int, colors: MutableList<Int>) {
        colors.add(attributes.getColor(index, defaultColor))
    }
}
