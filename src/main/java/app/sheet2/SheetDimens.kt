/*
 * Converts dp to pixels using the system display density from Resources.getSystem, not a
 * Context's, and lists the color resources available for sheets.
 */
package app.sheet2

import android.content.res.Resources
import ru.zennomex.driver.R

object SheetDimens {

    val SHEET_COLORS = listOf(
        R.color.wilhelm_pastels_bronze,
        R.color.wilhelm_pastels_concrete,
        R.color.wilhelm_pastels_corn,
        R.color.wilhelm_pastels_ghost,
        R.color.wilhelm_pastels_lips,
        R.color.wilhelm_pastels_morion,
        R.color.wilhelm_pastels_nebula,
        R.color.wilhelm_pastels_olive,
        R.color.wilhelm_pastels_plum,
        R.color.wilhelm_pastels_shame,
        R.color.wilhelm_pastels_sign,
        R.color.wilhelm_pastels_skin,
        R.color.wilhelm_pastels_turquoise,
        R.color.wilhelm_pastels_vk,
        R.color.wilhelm_pastels_wealth,
        R.color.wilhelm_pastels_wheat,
        R.color.wilhelm_pastels_peach,
        R.color.wilhelm_pastels_parchment
    )

    /**
     * Goes through the truncating Int conversion, so 3 dp at density 2.625 gives 7.0, whereas
     * dpToPxFloat(3f) gives 7.875.
     */
    fun intToPxFloat(dp: Int): Float {
        return dpToPx(dp).toFloat()
    }

    fun dpToPxFloat(dp: Float): Float {
        return dp * Resources.getSystem().displayMetrics.density
    }

    /**
     * The product is truncated toward zero: at density 2.625, 3 dp is 7.875 and becomes 7.
     */
    fun dpToPx(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }
}

/** dp as pixels, for callers that draw with floats (CornerDrawable). */
fun dpToPx(dp: Int): Float = SheetDimens.intToPxFloat(dp)
