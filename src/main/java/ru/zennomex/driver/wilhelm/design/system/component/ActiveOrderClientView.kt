/*
 * Shows a delivery target row with an icon, a name, a phone button and a chat button, placed
 * inside a layout that also holds a counter badge. During construction, styled attributes set the
 * initial name and icon through the same setters callers use later. The two buttons forward clicks
 * to replaceable callback properties.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import app.ui.fill.ButtonView
import color.ColorResolver
import ru.zennomex.driver.R
import text2.StyledTextView

class ActiveOrderClientView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0) {

    /**
     * Each button's listener reads these properties at click time, so a lambda assigned later
     * takes effect without registering a new listener.
     */
    var onChatClickListener: () -> Unit = {}
    var onPhoneClickListener: () -> Unit = {}

    private val targetIconImageView: SquircleImageView
    private val targetNameView: StyledTextView
    private val targetPhoneButton: ButtonView
    private val targetChatLayout: FrameLayout
    private val targetChatCounter: CounterBadgeView

    @JvmField var text: String? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        inflate(context, R.layout.wilhelm_view_active_order_client, this)
        targetIconImageView = findViewById(R.id.targetIconImageView)
        targetNameView = findViewById(R.id.targetNameTextView)
        targetPhoneButton = findViewById(R.id.targetPhoneButton)
        val targetChatButton: ButtonView = findViewById(R.id.targetChatButton)
        targetChatLayout = findViewById(R.id.targetChatLayout)
        targetChatCounter = findViewById(R.id.targetChatCounter)

        // Attributes are read only when an AttributeSet is given; without one, the name and icon
        // stay as the inflated layout set them.
        attributeSet?.let {
            val attributes = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.ActiveOrderClientView
            )

            // text
            attributes.getString(1)
                .orEmpty()
                .also { setText(it) }

            // icon
            setIcon(
                attributes.getResourceId(
                    0,
                    R.drawable.wilhelm_default_delivery_target_icon
                )
            )

            attributes.recycle()
        }

        targetPhoneButton.setOnClickListener { onPhoneClickListener() }
        targetChatButton.setOnClickListener { onChatClickListener() }
    }

    fun setIcon(@DrawableRes iconResourceId: Int?) {
        // A null id is ignored and the current icon stays; an id with no drawable throws
        // IllegalArgumentException.
        iconResourceId ?: return

        val resourceDrawable = context.getDrawable(iconResourceId)
            ?: throw IllegalArgumentException("No drawable found for $iconResourceId")

        applyIcon(resourceDrawable, withPadding = false)
    }

    fun applyIcon(drawable: Drawable, withPadding: Boolean) {
        // Only a LayerDrawable with a layer whose id is deliveryTargetIcon gets that layer tinted;
        // any other drawable is shown as given.
        if (drawable is LayerDrawable) {
            drawable.findDrawableByLayerId(R.id.deliveryTargetIcon)?.setTint(
                ColorResolver.getColor(context, R.color.wilhelm_icons_primary_light_independent)
            )
        }
        // withPadding set to true gives a padding of 4, otherwise 0; setIcon always passes false.
        targetIconImageView.srcPaddingDp = if (withPadding) SMALL_CIRCLE_ICON_PADDING else 0
        targetIconImageView.setImageDrawable(drawable)
    }

    fun setText(text: String?) {
        // Equal text, including null against null, skips the update; null is shown as an empty
        // string.
        if (text == this.text) {
            return
        }

        this.text = text
        targetNameView.text = text.orEmpty()
    }

    fun setPhoneButtonVisible(isVisible: Boolean) {
        targetPhoneButton.isVisible = isVisible
    }

    fun setChatButtonVisible(isVisible: Boolean) {
        // Hides the whole chat layout, so the counter badge disappears together with the button.
        targetChatLayout.isVisible = isVisible
    }

    companion object {
        private const val SMALL_CIRCLE_ICON_PADDING = 4
    }
}
