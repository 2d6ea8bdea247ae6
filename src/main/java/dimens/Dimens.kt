package dimens

/** Density-independent pixels to pixels at the system display density, as a call or as [toPx] on the dp value. */
object Dimens {
    fun dpToPx(dp: Int): Int = dimens.dpToPx(dp)

    val Int.toPx: Int
        get() = dpToPx(this)
}
