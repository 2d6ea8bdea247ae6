/*
 * Shows an icon on a squircle-shaped drawable background, where the background tint sets the
 * shape's color. The constructor inflates the layout, applies the background and a default color,
 * and binds the icon. When XML attributes are given, it then overrides the background color, icon
 * tint and icon from them.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import ru.zennomex.driver.R

/**
 * Иконка в овале
 */
class IconWithSquircleBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val iconImageView: ImageView

    init {
        inflate(context, R.layout.wilhelm_view_icon_with_squircle_bg, this)
        val squircleBg = ContextCompat.getDrawable(context, R.drawable.wilhelm_squircle)
        background = squircleBg
        iconImageView = findViewById(R.id.iconImageView)
        // The default color is applied first, so a view created without attrs still gets a tinted
        // background.
        setOvalColor(ContextCompat.getColor(context, R.color.wilhelm_bg_primary))
        attrs?.let {
            // Indices in R.styleable.IconWithSquircleBgView: 0 - background color, 1 - icon, 2 - icon color
            context.obtainStyledAttributes(attrs, R.styleable.IconWithSquircleBgView).let { ta ->
                val bgColor = ta.getColor(
                    0,
                    ContextCompat.getColor(context, R.color.wilhelm_bg_primary)
                )
                setOvalColor(bgColor)
                // The tint is set only when attrs exist, falling back to the secondary icon color
                // if the attribute is absent. Without attrs no tint is set here.
                ImageViewCompat.setImageTintList(
                    iconImageView,
                    ColorStateList.valueOf(
                        ta.getColor(
                            2,
                            ContextCompat.getColor(context, R.color.wilhelm_icons_secondary_2)
                        )
                    )
                )
                val iconDrawable =
                    ta.getDrawable(1)
                // Keeps whatever icon the layout provides unless the attribute supplies one.
                iconDrawable?.let(iconImageView::setImageDrawable)
                // Releases the TypedArray; no attribute is read after this.
                ta.recycle()
            }
        }
    }

    /**
     * Tints the existing background drawable instead of replacing it, so the squircle shape is
     * kept.
     */
    fun setOvalColor(@ColorInt color: Int) {
        backgroundTintList = ColorStateList.valueOf(color)
    }
}
