package app.toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import ru.zennomex.driver.wilhelm.design.system.text.TextColor

/** An info toast's lines (ToastContentView.bind) and their look. */
object InfoToast {

    /** One line: its text and the icon before it, if any. */
    data class Content(val text: CharSequence, val icon: Icon? = null)

    sealed class Icon {
        data class Bitmap(val bitmap: android.graphics.Bitmap) : Icon()
        data class Resource(@DrawableRes val drawableRes: Int, @ColorRes val tintRes: Int, @ColorRes val backgroundRes: Int) : Icon()
        /** A spinner in place of the icon. */
        data class Loading(@ColorRes val colorRes: Int) : Icon()
    }

    /** The toast's look: text color, the icon's gravity and size, background, close button and margins. */
    interface Style {
        fun textColor(): TextColor
        fun gravity(): Int
        fun size(): Size
        val closeVisible: Boolean
        val dimens: Dimens
        @get:ColorRes val backgroundColor: Int
    }

    class Size(@Px val value: Int)

    /** A null side margin is ToastView's default. */
    class Dimens(@Px val sideMargin: Int?, @Px val edgeMargin: Int, @Px val itemSpacing: Int)
}

/** What ToastView.bind shows: one row per item, in the config's look. */
open class ToastParams(val config: InfoToast.Style, val items: List<InfoToast.Content>)
