package app.orderdetails

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * An achievement tile as ItemContent draws it: the full card (with an optional progress bar) or the smaller preview
 * card, each with its title, picture, background and optional corner icon.
 */
sealed class PagerItemModel {

    class FullItem(
        val title: TitleText,
        val image: ImageContent,
        val background: BackgroundInfo,
        val progress: ProgressInfo?,
        val icon: ResourceIcon?
    ) : PagerItemModel()

    class PreviewItem(
        val title: TitleText,
        val image: ImageContent,
        val background: BackgroundInfo,
        val icon: ResourceIcon?
    ) : PagerItemModel()

    data class TitleText(val text: String, val color: Color)

    /** The card's colour, with an optional tinted drawable laid over it. */
    data class BackgroundInfo(val color: Color, val image: ResourceIcon? = null)

    data class ResourceIcon(val resourceId: Int, val tint: Color)

    /** A bar filled to [value] (0 to 1) in [progressColor] over [backgroundColor]. */
    data class ProgressInfo(val value: Float, val progressColor: Color, val backgroundColor: Color) {
        fun drawer(cornerRadius: CornerRadius): DrawScope.() -> Unit = {
            drawRoundRect(color = backgroundColor, cornerRadius = cornerRadius)
            drawRoundRect(
                color = progressColor,
                size = Size(size.width * value.coerceIn(0f, 1f), size.height),
                cornerRadius = cornerRadius
            )
        }
    }

    /** The picture of a tile; [model] is what the image loader loads. */
    sealed class ImageContent {
        abstract fun model(): Any?

        data class TextImage(val imageUrl: String?) : ImageContent() {
            override fun model(): Any? = imageUrl
        }
    }
}
