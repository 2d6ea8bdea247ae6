/*
 * Draws one payment method as a clickable row with an icon, a title and an optional description.
 * The first init inflates the layout and sets a ripple foreground and a plain background, then the
 * property initializers look up the child views. setPaymentMethod ignores equal values, resets the
 * icon and description, and fills the views by which of the three PaymentMethod subtypes it gets.
 */
package ru.zennomex.driver.wilhelm.design.system.component.paymentmethod

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.imageloading.loadInto
import colors.ColorResolver
import dimens.Dimens
import paymentmethod.PaymentMethod2 as PaymentMethod
import ru.zennomex.driver.R
import viewutils.setTextOrHide

class PaymentMethodView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    init {
        View.inflate(context, R.layout.wilhelm_view_payment_method, this)
        // The list holds a single enabled-state entry, so the ripple shows only while the view is
        // enabled, and a disabled view draws no foreground.
        foreground = StateListDrawable().apply {
            val color = ColorResolver.resolve(context, R.attr.wilhelm_buttonView_color_ripple_secondary)
            addState(
                intArrayOf(android.R.attr.state_enabled),
                RippleDrawable(ColorStateList.valueOf(color), null, null)
            )
        }
        background = ColorDrawable(ContextCompat.getColor(context, R.color.wilhelm_bg_primary))
    }

    /**
     * These lookups run after the init block above because Kotlin runs initializers in declaration
     * order, so the inflated children already exist.
     */
    private val titleView: TextView = findViewById(R.id.titleTextView)

    private val descriptionView: TextView = findViewById(R.id.descriptionTextView)

    private val iconView: ImageView = findViewById(R.id.iconImageView)

    private var paymentMethod: PaymentMethod? = null

    fun setPaymentMethod(paymentMethod: PaymentMethod) {
        if (this.paymentMethod == paymentMethod) return
        this.paymentMethod = paymentMethod

        // Shared view state is reset first because the same view can be rebound to another
        // subtype, and an earlier AddNewCard tint or padding would otherwise stay on a card image.
        iconView.setPadding(0, 0, 0, 0)
        descriptionView.visibility = View.GONE
        iconView.imageTintList = null

        when (paymentMethod) {
            is PaymentMethod.AddNewCard -> {
                titleView.text = resources.getString(paymentMethod.nameResId)
                iconView.setImageResource(paymentMethod.iconResId)
                iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
                ContextCompat
                    .getColor(context, R.color.wilhelm_icons_primary_1)
                    .let { ColorStateList.valueOf(it) }
                    .also { iconView.imageTintList = it }
            }
            is PaymentMethod.Card -> {
                titleView.text = paymentMethod.name

                descriptionView.setTextOrHide(paymentMethod.cardExpired)
                setIconImage(paymentMethod.imageUrl)
            }
            is PaymentMethod.Qiwi -> {
                titleView.text = resources.getString(paymentMethod.nameResId)
                iconView.setImageResource(paymentMethod.iconResId)
                iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            }
        }
    }

    private fun setIconImage(imageUrl: String?) {
        iconView.loadInto(imageUrl) {
            centerCrop()
        }
    }

    companion object {

        /**
         * Converted once when the class loads and applied on all four sides for resource icons,
         * but not for card images, which are loaded with centerCrop.
         */
        private val iconPadding = Dimens.dpToPx(10)
    }
}
