package app.tiles

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * A tile's icon: the drawable and the colour it is tinted with (app.orderdetails.Tile draws it).
 */
data class TileIcon(
    @DrawableRes val iconRes: Int,
    @ColorRes val tintColor: Int
)
