/*
 * Builds a card-style dialog widget from one inflated layout: a title, a subtitle, an optional
 * icon, and two buttons in a container whose orientation can switch. Content comes either from XML
 * styled attributes once in the constructor or from a TitledButtonModel through bind. Both routes
 * go through the same setters, which hide blank text views and clear the icon when its resource id
 * is 0. Button clicks are forwarded to two replaceable lambda properties, so callers can assign
 * them at any time after construction.
 */
package ru.zennomex.driver.wilhelm.design.system.component.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.renletec.TitledButtonModel
import app.sheet2.linkifyText
import app.ui.fill.ButtonView
import ru.zennomex.driver.R
import belvirex.StyleableAttributes
import text2.StyledTextView

class DialogWidgetView(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs, 0) {

    private val titleView: StyledTextView
    private val subtitleView: StyledTextView
    private val primaryButtonView: ButtonView
    private val secondaryButtonView: ButtonView
    private val iconImageView: ImageView
    private val buttonsContainer: LinearLayout

    /**
     * The click listeners set at the end of init read this property on every click, so reassigning
     * it takes effect on the next click without rebinding.
     */
    var onPrimaryClickListener: () -> Unit = {}
    var onSecondaryClickListener: () -> Unit = {}

    init {
        // The views below are looked up inside the inflated layout, so inflation has to come
        // before the findViewById calls.
        inflate(context, R.layout.wilhelm_view_dialog_widget, this)
        // This goes through the override at the bottom of the class, so the color is applied with
        // setCardBackgroundColor.
        setBackgroundColor(ContextCompat.getColor(context, R.color.wilhelm_bg_primary))
        elevation = resources.getDimension(R.dimen.wilhelm_dialog_elevation)
        radius = resources.getDimension(R.dimen.wilhelm_dialog_radius_level_1)
        titleView = findViewById(R.id.titleTextView)
        subtitleView = findViewById(R.id.subtitleTextView)
        primaryButtonView = findViewById(R.id.primaryButtonView)
        secondaryButtonView = findViewById(R.id.secondaryButtonView)
        iconImageView = findViewById(R.id.iconImageView)
        buttonsContainer = findViewById(R.id.buttonsContainer)

        // A view built in code has no attributes and gets no preset content here; its content then
        // comes only from bind and the public setters.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.DialogWidgetView)
            // Missing string attributes become empty strings, which setTitle and setSubTitle treat
            // as blank and hide.
            setTitle(typedArray.getString(12).orEmpty())
            setSubTitle(typedArray.getString(11).orEmpty())
            // Icon visibility is passed as false, so on this path the end image is null and only
            // the tint from the attributes is stored.
            setPrimaryButton(
                text = typedArray.getString(5)
                    .orEmpty(),
                iconId = typedArray.getResourceId(3, 0),
                iconTint = typedArray.getColor(
                    4,
                    resolveColor()
                ),
                iconVisible = false
            )
            // Visibility is applied after setPrimaryButton; the default of true keeps the button
            // shown when the attribute is missing.
            primaryButtonView.isVisible = typedArray.getBoolean(
                6,
                true
            )


            setSecondaryButton(
                text = typedArray.getString(9)
                    .orEmpty(),
                iconId = typedArray.getResourceId(7, 0),
                iconTint = typedArray.getColor(
                    8,
                    resolveColor()
                ),
                isIconVisible = false
            )
            secondaryButtonView.isVisible = typedArray.getBoolean(
                10,
                true
            )

            // An absent icon attribute yields id 0, which makes setIcon hide the image view and
            // clear it.
            setIcon(
                typedArray.getResourceId(1, 0),
                typedArray.getColor(2, resolveColor())
            )
            // An orientation value of 0, which is also the default, means vertical; any other
            // value gives horizontal.
            setButtonsContainerOrientation(
                typedArray.getInt(
                    0,
                    0
                ) == 0
            )
            // The TypedArray is returned to the pool here and must not be read after this call.
            typedArray.recycle()
        }
        primaryButtonView.setOnClickListener { onPrimaryClickListener() }
        secondaryButtonView.setOnClickListener { onSecondaryClickListener() }
    }

    companion object {
        /**
         * Zero serves as both "no resource id" and "no color" throughout the class.
         */
        private const val DEFAULT_VALUE = 0
    }


    private fun setButtonsContainerOrientation(vertical: Boolean) {
        buttonsContainer.orientation = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
    }

    private fun setSubTitle(subtitle: String) {
        // Whitespace-only text also hides the view, but the text is still handed to linkifyText.
        subtitleView.isVisible = !subtitle.isBlank()
        subtitleView.linkifyText(subtitle)
    }

    private fun setTitle(title: String) {
        titleView.isVisible = !title.isBlank()
        titleView.text = title
    }

    /**
     * Returns null for id 0 so callers can pass the "no icon" value directly; any other id must
     * name an existing drawable, or Resources.getDrawable throws.
     */
    fun getIconDrawable(@DrawableRes iconId: Int): Drawable? {
        return if (iconId != 0) {
            resources.getDrawable(iconId, context.theme)
        } else {
            null
        }
    }

    /**
     * Only 0 is replaced by the default icon color; any non-zero value comes back unchanged and is
     * treated as a resolved color int, not a resource id.
     */
    fun DialogWidgetView.resolveColor(colorId: Int = 0): Int {
        return if (colorId == 0) {
            ContextCompat.getColor(context, R.color.wilhelm_icons_primary_1)
        } else {
            colorId
        }
    }

    /**
     * A non-zero id shows and tints the icon; 0 hides it and drops both the image and the filter,
     * so the next call with a real id starts from a clean state.
     */
    fun setIcon(@DrawableRes iconId: Int, @ColorInt iconTint: Int) {
        if (iconId != 0) {
            iconImageView.isVisible = true
            iconImageView.setImageResource(iconId)
            iconImageView.setColorFilter(iconTint)
        } else {
            iconImageView.isVisible = false
            iconImageView.setImageDrawable(null)
            iconImageView.clearColorFilter()
        }
    }

    /**
     * Image and tint are set before updateImages; a hidden icon is no image.
     */
    fun setPrimaryButton(text: String, iconId: Int, iconTint: Int, iconVisible: Boolean) {
        primaryButtonView.text = text
        primaryButtonView.updateTextView()
        primaryButtonView.endImage = if (iconVisible) getIconDrawable(iconId) else null
        primaryButtonView.endImageTint = iconTint
        primaryButtonView.updateImages()
    }

    fun setSecondaryButton(text: String, iconId: Int, iconTint: Int, isIconVisible: Boolean) {
        secondaryButtonView.text = text
        secondaryButtonView.updateTextView()
        secondaryButtonView.endImage = if (isIconVisible) getIconDrawable(iconId) else null
        secondaryButtonView.endImageTint = iconTint
        secondaryButtonView.updateImages()
    }

    /**
     * Nulls in the model map to empty text, id 0 or color 0, so each bind overwrites every field
     * and nothing from the previous bind survives. isEnabled and isSecondaryEnabled drive
     * visibility here, not enabled state, and isClickable chooses vertical orientation.
     */
    fun bind(data: TitledButtonModel) {
        setTitle(data.title.orEmpty())
        setSubTitle(data.subtitle.orEmpty())
        setPrimaryButton(
            data.text.orEmpty(),
            data.iconResId ?: DEFAULT_VALUE,
            colorFromRes(data.iconTintResId),
            data.isIconVisible
        )
        primaryButtonView.isVisible = data.isEnabled
        setSecondaryButton(
            data.secondaryText.orEmpty(),
            data.secondaryIconResId ?: DEFAULT_VALUE,
            colorFromRes(data.secondaryIconTintResId),
            data.isSecondaryVisible
        )
        secondaryButtonView.isVisible = data.isSecondaryEnabled
        setButtonsContainerOrientation(data.isClickable)
        setIcon(data.badgeResId ?: DEFAULT_VALUE, colorFromRes(data.badgeTintResId))

    }

    /**
     * Turns a nullable color resource id into a color int. For example, null or 0 gives 0, and any
     * other id is resolved against the context into its ARGB value.
     */
    private fun colorFromRes(colorResId: Int?): Int {
        return if (colorResId == null || colorResId == DEFAULT_VALUE) {
            DEFAULT_VALUE
        } else {
            ContextCompat.getColor(context, colorResId)
        }
    }

    /**
     * Plain background-color calls, including the one in init, are redirected to the card
     * background color.
     */
    override fun setBackgroundColor(color: Int) {
        setCardBackgroundColor(color)
    }
}
