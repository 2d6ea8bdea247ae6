/*
 * Renders a toast's message and an optional leading icon, which can be a bitmap, a tinted drawable
 * resource or a tinted progress spinner. bind sets the text and its color, and hides the icon area
 * when there is no icon. Otherwise it draws the icon, then sizes and aligns the container from the
 * Style. The image and the progress bar share the container, and each icon path shows one and
 * hides the other.
 */
package app.toast

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.toast.InfoToast.Content
import app.toast.InfoToast.Icon
import app.toast.InfoToast.Style
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.Body1TextView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor

class ToastContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val messageTextView: Body1TextView
    private val iconContainerLayout: View
    private val iconImageView: ImageView
    private val progressBar: ProgressBar

    /**
     * Children are looked up right after the layout is inflated into this view, so every field is
     * set before any bind call.
     */
    init {
        inflate(context, R.layout.wilhelm_view_info_toast_content, this)

        messageTextView = findViewById(R.id.messageTextView)
        iconContainerLayout = findViewById(R.id.iconContainerLayout)
        iconImageView = findViewById(R.id.iconImageView)
        progressBar = findViewById(R.id.progressBar)
    }

    private fun setIcon(icon: Icon) {
        when (icon) {
            is Icon.Bitmap -> {
                showIconView()
                // Clearing the tint and background keeps styling from an earlier Resource icon off
                // the bitmap.
                iconImageView.imageTintList = null
                iconImageView.background = null
                iconImageView.setImageBitmap(icon.bitmap)
            }
            is Icon.Resource -> {
                showIconView()
                showIcon(
                    icon.drawableRes,
                    icon.tintRes,
                    icon.backgroundRes
                )
            }
            is Icon.Loading -> {
                // This branch does not call showIconView; it hides the image itself and tints the
                // spinner with the resolved color.
                iconImageView.isGone = true
                progressBar.isVisible = true
                @ColorInt val color = ContextCompat.getColor(context, icon.colorRes)
                progressBar.indeterminateTintList = ColorStateList.valueOf(color)
            }
        }
    }

    fun bind(content: Content, style: Style) {
        messageTextView.text = content.text
        messageTextView.color = style.textColor()
        iconContainerLayout.isGone = content.icon == null
        content.icon?.let { icon ->
            setIcon(icon)
            (iconContainerLayout.layoutParams as LinearLayout.LayoutParams).apply {
                this.gravity = style.gravity()
                this.height = style.size().value
                this.width = style.size().value
            }.also { iconContainerLayout.layoutParams = it }
        }
        messageTextView.applyColor()
    }

    fun showIcon(@DrawableRes drawableRes: Int, @ColorRes tintRes: Int, @ColorRes backgroundRes: Int) {
        val icon = ContextCompat.getDrawable(context, drawableRes)
        showIconView()
        iconImageView.setImageDrawable(icon)
        // Tint and background are resolved against the current theme: tintRes colors the image,
        // and backgroundRes fills the view behind it.
        iconImageView.imageTintList =
            ColorStateList.valueOf(ResourcesCompat.getColor(resources, tintRes, context.theme))
        iconImageView.setBackgroundColor(ResourcesCompat.getColor(resources, backgroundRes, context.theme))
        iconImageView.invalidate()
    }

    fun showIconView() {
        iconImageView.isVisible = true
        progressBar.isGone = true
    }

    fun setTextColor(textColor: TextColor) {
        messageTextView.color = textColor
    }
}
