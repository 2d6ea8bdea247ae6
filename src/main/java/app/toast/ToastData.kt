package app.toast

import android.graphics.Bitmap
import android.view.Gravity
import androidx.annotation.ColorRes
import dimens.dpToPx
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.TextColor

/**
 * An in-app notification as toast.ToastFragment shows it: its lines in its style's look, and how long it stays. It is
 * what ToastView.bind shows (each line's text and icon, in the style).
 */
class ToastData(
    val lines: List<ToastLine>,
    val style: ToastStyle,
    val duration: Duration,
) : ToastParams(style, lines.map { InfoToast.Content(it.text, it.icon?.infoIcon()) }) {

    class ToastLine(val text: String, val icon: ToastIcon?)

    /** A line's icon: a bitmap, a drawable with its background and tint colours, or a spinner. */
    sealed class ToastIcon {
        class FromBitmap(val bitmap: Bitmap) : ToastIcon()
        class FromDrawable(val icon: Int, @ColorRes val color: Int, @ColorRes val iconTint: Int) : ToastIcon()
        class Spinner(@ColorRes val color: Int) : ToastIcon()

        fun infoIcon(): InfoToast.Icon = when (this) {
            is FromBitmap -> InfoToast.Icon.Bitmap(bitmap)
            is FromDrawable -> InfoToast.Icon.Resource(icon, iconTint, color)
            is Spinner -> InfoToast.Icon.Loading(color)
        }
    }

    /** The looks: dark with light text, the error's in the warning colour; a toast goes by a swipe or a tap. */
    enum class ToastStyle(@ColorRes override val backgroundColor: Int, private val textColor: TextColor) : InfoToast.Style {
        STANDARD(R.color.wilhelm_icons_primary_1, TextColor.WHITE),
        DELIVERY_RECOMMENDS(R.color.wilhelm_icons_primary_1, TextColor.WHITE),
        ERROR_INFO(R.color.wilhelm_icons_warning, TextColor.PRIMARY_LIGHT_BN);

        override fun textColor() = textColor
        override fun gravity() = Gravity.CENTER_VERTICAL
        override fun size() = InfoToast.Size(24.dpToPx)
        override val closeVisible get() = false
        override val dimens get() = InfoToast.Dimens(null, 12.dpToPx, 8.dpToPx)

        /** The gestures the toast answers (ToastView.ViewSettings). */
        fun decorations() = listOf(ToastView.Gesture.SWIPE, ToastView.Gesture.TAP)
    }

    enum class Duration { FOREVER, DEFAULT }
}
