package dimens

import android.content.res.Resources

/** Density-independent pixels to pixels at the system display density, truncated toward zero. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

@JvmName("toPx")
fun Int.dpToPx(): Int = dpToPx(this)

val Int.dpToPx: Int
    get() = dpToPx(this)
