/*
 * Confirm button built from an inflated layout holding a tinted background image and an icon
 * image, with a ripple drawn as its own background. Colours are applied as tint lists through
 * setBackgroundViewColor and updateIcon. setErrorState switches the background tint, and
 * setEnabled passes the enabled flag down to both images.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ru.zennomex.driver.R

@Suppress("CustomView")
class ConfirmButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    private val backgroundImage: ImageView
    private val iconImage: ImageView

    init {
        FrameLayout.inflate(context, R.layout.wilhelm_view_button_confirm, this)
        backgroundImage = findViewById(R.id.backgroundView)
        setBackgroundViewColor(R.color.wilhelm_button_confim_squicle_tint)

        iconImage = findViewById(R.id.iconImageView)
        // A null icon keeps the drawable from the layout and only sets its tint.
        updateIcon(null, R.color.wilhelm_icons_primary_2)

        if (attrs != null) {
            with(
                context.obtainStyledAttributes(
                    attrs,
                    R.styleable.ConfirmButton
                )
            ) {
                recycle()
            }
        }

        // Ripple in the positive button colour, with no content layer and no mask.
        background = RippleDrawable(
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.wilhelm_buttons_positive)),
            null,
            null
        )
    }

    fun setBackgroundViewColor(@ColorRes colorRes: Int) {
        backgroundImage.setImageTintList(ContextCompat.getColorStateList(context, colorRes))
    }

    fun updateIcon(
        @DrawableRes icon: Int?,
        @ColorRes iconColor: Int?
    ) {
        // Each argument is optional, and null leaves that part of the icon unchanged.
        icon?.let {
            iconImage.setImageResource(it)
        }
        iconColor?.let {
            iconImage.setImageTintList(ContextCompat.getColorStateList(context, it))
        }
    }

    /** A rejected code turns the button red; false brings back its normal colour. */
    fun setErrorState(isError: Boolean) {
        setBackgroundViewColor(if (isError) R.color.wilhelm_button_confirm_error_tint else R.color.wilhelm_button_confim_squicle_tint)
    }

    fun setIconVisible(visible: Boolean) {
        iconImage.visibility = if (visible) {
            View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden icon takes up no space.
            View.GONE
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Passing the flag down lets state-dependent tint lists on the images follow the button's
        // enabled state.
        backgroundImage.setEnabled(enabled)
        iconImage.setEnabled(enabled)
    }
}
