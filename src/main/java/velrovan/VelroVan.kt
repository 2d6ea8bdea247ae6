/*
 * Holds a Context and nests a turn-side enum, an item pairing a side with an icon, and one padding
 * Rect.
 */
package velrovan

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import dimens.Dimens

class VelroVan(val context: Context) {

    enum class TurnSide {
        LEFT,
        RIGHT,
        CENTER
    }

    class VelroVanItem(
            val direction: TurnSide,
            val icon: Drawable
    )

    companion object {
        /**
         * One mutable Rect shared by all callers, so editing its fields changes it everywhere.
         */
        val padding = Rect(
            Dimens.dpToPx(10),
            Dimens.dpToPx(10),
            Dimens.dpToPx(10),
            Dimens.dpToPx(10)
        )
    }
}
