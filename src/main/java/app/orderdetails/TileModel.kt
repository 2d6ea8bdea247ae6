/*
 * Immutable tile data: texts, background color, icon; caption may be null.
 */
package app.orderdetails

import app.tiles.TileIcon

data class TileModel(
    val mainText: String,
    val captionText: String?,
    val backgroundColor: Int,
    val icon: TileIcon
)
