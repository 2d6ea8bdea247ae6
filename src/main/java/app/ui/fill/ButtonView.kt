/*
 * A FrameLayout button that inflates a base layout with start and end images, a text container and
 * a progress bar, reads its styleable attributes into mutable properties, and rebuilds its
 * children from them. Apart from strokeColor, setting a property changes nothing on screen: the
 * caller must then call refresh or the matching update method. refresh runs on attach and applies
 * the background, a new text view, the images and finally the stored enabled flag, which re-tints
 * the images. The progress state is applied only by updateProgress, and showText and hideText
 * toggle the text with an optional transition.
 */
package app.ui.fill

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.AutoTransition
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.sheet2.SheetDimens
import app.sheet2.setActivatedRecursive
import app.sheet2.setEnabledRecursive
import colors.ColorResolver
import app.ui.drawable.CornerDrawable
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.ButtonColor
import ru.zennomex.driver.wilhelm.design.system.text.Body1TextView
import ru.zennomex.driver.wilhelm.design.system.text.Headline6TextView
import ru.zennomex.driver.wilhelm.design.system.text.Subtitle1TextView
import ru.zennomex.driver.wilhelm.design.system.text.Subtitle2TextView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import ru.zennomex.driver.wilhelm.design.system.text.TextStyle

open class ButtonView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Shared by all instances; createTransition sets it on every transition set it builds.
         */
        private val INTERPOLATOR = FastOutSlowInInterpolator()
    }

    var color: ButtonColor = ButtonColor.PRIMARY
    var colorDisabled: ButtonColor = ButtonColor.DISABLED

    /**
     * When null, createBackgroundDrawable fills with the background attribute of color; otherwise
     * this ARGB value is used as the fill.
     */
    var backgroundColor: Int? = null
    /**
     * The initializer resolves the background colour of the default PRIMARY color and does not run
     * the setter; later assignments, including the one from XML, rebuild the background at once.
     */
    var strokeColor = ColorResolver.resolveColor(context, color.getBackgroundColorAttrResId())
        set(value) {
            field = value
            updateBackground()
        }
    var cornersRadius = SheetDimens.dpToPx(12)

    var text: String = ""

    var textColor: TextColor = TextColor.PRIMARY_2

    var colorDisabledText: TextColor? = null

    var textStyle: TextStyle = TextStyle.SUBTITLE_1

    var backgroundStyle: Paint.Style = Paint.Style.FILL

    /**
     * Holds the enabled flag from XML until refresh applies it; setEnabled keeps it in sync so a
     * later refresh does not undo a setEnabled call.
     */
    private var enabledState: Boolean = true

    var endImage: Drawable? = null

    var endImageMargin: Int = SheetDimens.dpToPx(8)

    /**
     * A value of 0 means follow the text color, because resolveTint maps 0 to the textColor
     * attribute.
     */
    var endImageTint: Int = 0

    var startImage: Drawable? = null

    /**
     * Copied from the end defaults once at construction, so changing the end values later does not
     * change these.
     */
    var startImageMargin: Int = endImageMargin

    var startImageTint: Int = endImageTint

    /**
     * When false, an enabled button clears the image tints; a disabled button is still tinted with
     * disabledTint.
     */
    var imageTintEnabled: Boolean = true

    var imageSize: Int = SheetDimens.dpToPx(24)

    var singleLine: Boolean = true

    var showProgress: Boolean = false
    var progressColor: Int = ContextCompat.getColor(context, R.color.wilhelm_icons_primary_1)

    private val disabledTint: Int = ColorResolver.resolveColor(context, TextColor.DISABLED.colorAttrResId)

    private val endImageView: ImageView
    private val startImageView: ImageView
    private val progressBar: ProgressBar
    private val textAndImagesContainer: ViewGroup
    val textViewContainer: ViewGroup

    init {
        // The layout must be inflated before the lookups below, which would otherwise find no
        // views.
        inflate(context, R.layout.wilhelm_view_button_base, this)
        endImageView = findViewById(R.id.endImageView)
        startImageView = findViewById(R.id.startImageView)
        progressBar = findViewById(R.id.progressBar)
        textAndImagesContainer = findViewById(R.id.textAndImagesContainer)
        textViewContainer = findViewById(R.id.textViewContainer)

        context.obtainStyledAttributes(
                attrs,
                R.styleable.ButtonView,
                defStyleAttr,
                0
        ).apply {
            // The attribute value is used directly as an index into ButtonColor.values(), so the
            // XML enum must follow the enum's declaration order; an index past the end throws.
            val colorOrdinal = getInt(1, -1)
            if (-1 != colorOrdinal) {
                color = ButtonColor.values()[colorOrdinal]
            }

            // Unlike color, this value is mapped case by case, and any value other than 0, 1 or 2
            // throws IllegalStateException from the constructor.
            val colorDisabledOrdinal = getInt(2, -1)
            if (-1 != colorDisabledOrdinal) {
                colorDisabled = when (colorDisabledOrdinal) {
                    0 -> ButtonColor.ACCENT_DISABLED
                    1 -> ButtonColor.DISABLED
                    2 -> ButtonColor.DISABLED_DAY
                    else -> error("colorDisabledOrdinal not supported: $colorDisabledOrdinal.")
                }
            }

            // -1 marks an absent attribute, so cornersRadius keeps its 12dp default.
            val cornerRadius = getDimensionPixelSize(3, -1)
            if (-1 != cornerRadius) {
                cornersRadius = cornerRadius
            }

            // mutate gives this view its own drawable state, so the setTint calls below do not
            // change other users of the same resource.
            getDrawable(5)?.let { image ->
                endImage = image.mutate()
            }

            // Only stored here; it reaches the view when refresh calls setEnabled on attach.
            enabledState = getBoolean(4, enabledState)

            val endImageMargin = getDimensionPixelSize(6, -1)
            if (-1 != endImageMargin) {
                this@ButtonView.endImageMargin = endImageMargin
            }

            // The default passed in is the current 0, so an absent attribute keeps the
            // follow-the-text-color behaviour.
            endImageTint = getColor(7, endImageTint)

            getDrawable(13)?.let { image ->
                startImage = image.mutate()
            }

            val startImageMargin = getDimensionPixelSize(14, -1)
            if (-1 != startImageMargin) {
                this@ButtonView.startImageMargin = startImageMargin
            }

            startImageTint = getColor(15, startImageTint)

            imageTintEnabled = getBoolean(9, imageTintEnabled)

            val imageSize = getDimensionPixelSize(8, -1)
            if (-1 != imageSize) {
                this@ButtonView.imageSize = imageSize
            }

            getString(17)?.let { text ->
                this@ButtonView.text = text
            }

            val textColorOrdinal = getInt(18, -1)
            if (-1 != textColorOrdinal) {
                // Only 0, 1, 2, 8, 9 and 10 are mapped; any other value, such as 3, throws while
                // the view is being built.
                textColor = when (textColorOrdinal) {
                    0 -> TextColor.PRIMARY_1
                    1 -> TextColor.PRIMARY_2
                    2 -> TextColor.TERTIARY
                    8 -> TextColor.PRIMARY_DARK_BN
                    9 -> TextColor.WHITE
                    10 -> TextColor.BLACK
                    else -> error("textColor not supported: $textColorOrdinal.")
                }
            }

            val textStyleOrdinal = getInt(19, -1)
            if (-1 != textStyleOrdinal) {
                textStyle = when (textStyleOrdinal) {
                    0 -> TextStyle.HEADLINE_6
                    1 -> TextStyle.SUBTITLE_1
                    2 -> TextStyle.SUBTITLE_2
                    3 -> TextStyle.BODY_1
                    else -> error("textStyle not supported: $textStyleOrdinal.")
                }
            }

            val backgroundStyleOrdinal = getInt(0, -1)
            if (-1 != backgroundStyleOrdinal) {
                backgroundStyle = when (backgroundStyleOrdinal) {
                    0 -> Paint.Style.FILL
                    1 -> Paint.Style.STROKE
                    2 -> Paint.Style.FILL_AND_STROKE
                    else -> error("backgroundStyle not supported: $backgroundStyleOrdinal.")
                }
            }

            // -1 is also the ARGB value 0xFFFFFFFF, opaque white, so an opaque white stroke given
            // in XML leaves the default stroke colour in place.
            val strokeColor = getColor(16, -1)
            if (strokeColor != -1) {
                // Goes through the setter, so the background is built here during construction,
                // before refresh runs.
                this@ButtonView.strokeColor = strokeColor
            }

            singleLine = getBoolean(12, true)
            showProgress = getBoolean(11, false)
            progressColor = getColor(10, progressColor)
            // Applied right away because refresh never calls updateProgress; a later change to
            // showProgress or progressColor needs another updateProgress call.
            updateProgress()

            // The TypedArray is read in full above; it must not be used after recycle.
            recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds the children from whatever properties were set between construction and attach.
        refresh()
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        setActivatedRecursive(activated)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Storing the flag lets refresh, which ends with isEnabled = enabledState, keep this
        // state.
        enabledState = enabled

        // Enabled images get their resolved tint or none at all; disabled images always get
        // disabledTint, whatever imageTintEnabled says.
        if (enabled) {
            if (imageTintEnabled) {
                startImage?.setTint(resolveTint(startImageTint))
                endImage?.setTint(resolveTint(endImageTint))
            } else {
                startImage?.setTintList(null)
                endImage?.setTintList(null)
                // Clears the ImageView tint lists as well as the drawable tints.
                ImageViewCompat.setImageTintList(startImageView, null)
                ImageViewCompat.setImageTintList(endImageView, null)
            }
        } else {
            startImage?.setTint(disabledTint)
            endImage?.setTint(disabledTint)
        }

        setEnabledRecursive(enabled)
    }

    /**
     * Resolves a tint of 0 to the current textColor attribute on each call, so with the default 0
     * the icons follow a later change of textColor; any other value, for example an opaque red, is
     * returned unchanged.
     */
    fun resolveTint(tint: Int): Int {
        return if (0 == tint) ColorResolver.resolveColor(context, textColor.colorAttrResId)
        else tint
    }

    open fun createStateDrawable(
            defaultDrawable: Drawable,
            disabledDrawable: Drawable,
            rippleColor: Int
    ): StateListDrawable = StateListDrawable().apply {
        // The selector uses the first entry that matches, so this entry must come before the plain
        // enabled one: an enabled and activated button shows the disabled background with no
        // ripple.
        addState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_activated), disabledDrawable)
        addState(intArrayOf(android.R.attr.state_enabled), RippleDrawable(ColorStateList.valueOf(rippleColor), defaultDrawable, null))
        // A disabled button shows the disabled background whatever its activated state.
        addState(intArrayOf(-android.R.attr.state_enabled), disabledDrawable)
    }

    /**
     * Only the default background gets the stroke colour and the paint style; the disabled
     * background is a filled shape in colorDisabled's background colour with the same corner
     * radius.
     */
    open fun createBackgroundDrawable(): Drawable {
        val defaultBackground = CornerDrawable().apply {
            setCornerRadius(cornersRadius)
            val backgroundColorExp = backgroundColor
            if (backgroundColorExp == null) {
                setFillColor(
                        ColorResolver.resolveColor(
                                context,
                                color.getBackgroundColorAttrResId()
                        )
                )
            } else {
                setFillColor(backgroundColorExp)
            }
            setStrokeColor(strokeColor)
            style = backgroundStyle
        }
        val disabledBackground = CornerDrawable().apply {
            setCornerRadius(cornersRadius)
            setFillColor(
                    ColorResolver.resolveColor(
                            context,
                            colorDisabled.getBackgroundColorAttrResId()
                    )
            )
        }
        // rippleColor is resolved again here from the current color.
        return createStateDrawable(defaultBackground, disabledBackground, rippleColor)
    }

    fun updateBackground() {
        background = createBackgroundDrawable()
    }

    /**
     * Recomputed on each read, so it follows a later change of color.
     */
    val rippleColor: Int
        get() = ColorResolver.resolveColor(context, color.getRippleColorAttrResId())

    fun updateImageView(
            imageView: ImageView,
            drawable: Drawable?,
            color: Int,
            applyTintEnabled: Boolean,
            leftMargin: Int,
            rightMargin: Int
    ) {
        // A null drawable hides the view and leaves its layout params untouched.
        if (drawable == null) {
            imageView.visibility = View.GONE
        } else {
            if (applyTintEnabled) {
                drawable.setTint(color)
            }

            val params = imageView.layoutParams as? LinearLayout.LayoutParams
            if (params != null) {
                // Margins are rewritten only when they differ; for example, asking for (0, 8dp)
                // when the params already hold (0, 8dp) skips the write.
                val forceUpdateLayoutParams = leftMargin != params.leftMargin || rightMargin != params.rightMargin
                if (forceUpdateLayoutParams) {
                    params.setMargins(
                            leftMargin,
                            0,
                            rightMargin,
                            0
                    )
                }

                // Computed before the size is corrected on the next line, so a size mismatch still
                // counts as a change.
                val needUpdateLayoutParams = forceUpdateLayoutParams || params.height != imageSize || params.width != imageSize
                if (params.height != imageSize || params.width != imageSize) {
                    params.height = imageSize
                    params.width = imageSize
                }

                // Assigning layoutParams requests a new layout, so it is done only when a margin
                // or the size actually changed.
                if (needUpdateLayoutParams) {
                    imageView.layoutParams = params
                }

                imageView.setImageDrawable(drawable)
            }

            imageView.visibility = View.VISIBLE
        }
    }

    fun updateProgress() {
        progressBar.visibility = if (showProgress) View.VISIBLE else View.GONE
        // INVISIBLE keeps the text and images' space, so the button keeps its size while the
        // progress bar shows.
        textAndImagesContainer.visibility = if (showProgress) View.INVISIBLE else View.VISIBLE
        progressBar.indeterminateDrawable.setTint(progressColor)
    }

    open fun showText(animated: Boolean = true, animationEndListener: Transition.TransitionListener? = null) {
        if (animated) {
            // The transition must begin before the visibility change for that change to be
            // animated.
            TransitionManager.beginDelayedTransition(this, createTransition(animationEndListener))
        }

        textViewContainer.visibility = View.VISIBLE
        // Restores the margins between the images and the text.
        updateImages(false)
    }

    open fun hideText(animated: Boolean = true, animationEndListener: Transition.TransitionListener? = null) {
        if (animated) {
            TransitionManager.beginDelayedTransition(this, createTransition(animationEndListener))
        }

        // With the text gone, updateImages(true) sets the inner margins to zero so no space is
        // left where the text was.
        textViewContainer.visibility = View.GONE
        updateImages(true)
    }

    private fun createTransition(animationEndListener: Transition.TransitionListener?) =
            TransitionSet().apply {
                animationEndListener?.let { addListener(it) }
                interpolator = INTERPOLATOR

                addTransition(Fade().apply { duration = 300 })
                addTransition(
                        AutoTransition().apply { duration = 300 }
                )
            }

    /** Puts the right arrow after the text, as the layers list's action button shows it. */
    fun showHorizontalArrowIcon() {
        // Replaces any end image and rebuilds everything so the new icon gets its tint, size and
        // margins.
        endImage = ContextCompat.getDrawable(context, R.drawable.wilhelm_arrow_right)?.mutate()
        refresh()
    }

    open fun refresh() {
        updateBackground()
        updateTextView()
        updateImages()
        // Comes last because updateImages applies the enabled tint; setEnabled then gives a
        // disabled button its disabledTint, which the reverse order would overwrite.
        isEnabled = enabledState
    }

    fun updateTextView() {
        // A new text view is created on each call; any style not listed here throws.
        val textView = when (textStyle) {
            TextStyle.HEADLINE_6 -> Headline6TextView(context)
            TextStyle.SUBTITLE_1 -> Subtitle1TextView(context)
            TextStyle.SUBTITLE_2 -> Subtitle2TextView(context)
            TextStyle.BODY_1 -> Body1TextView(context)
            else -> error("textStyle not supported: $textStyle.")
        }
        with(textView) {
            setText(this@ButtonView.text)
            color = textColor
            colorDisabledText?.let {
                // The disabled text colour is set only when colorDisabledText is given; otherwise
                // the text view keeps its own default.
                colorDisabledInt = ColorResolver.resolveColor(this.context, it.colorAttrResId)
            }
            gravity = Gravity.CENTER_HORIZONTAL
            // Copies the button's activated flag into the new text view, which would otherwise
            // start out not activated.
            isActivated = this@ButtonView.isActivated
            if (singleLine) {
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
            } else {
                isSingleLine = false
                ellipsize = null
            }
            applyColor()
        }

        with(textViewContainer) {
            // Removing the old views first keeps exactly one text view in the container.
            removeAllViews()
            addView(textView)
        }
    }

    fun updateImages(
            hideText: Boolean = false,
            leftMargin: Int = startImageMargin,
            rightMargin: Int = endImageMargin
    ) {
        // The start image gets a margin only on its right and the end image only on its left, the
        // sides facing the text; with the default 8dp the start view gets margins (0, 8dp) and the
        // end view (8dp, 0).
        updateImageView(
                startImageView,
                startImage,
                resolveTint(startImageTint),
                imageTintEnabled,
                0,
                if (hideText) 0 else leftMargin
        )
        updateImageView(
                endImageView,
                endImage,
                resolveTint(endImageTint),
                imageTintEnabled,
                if (hideText) 0 else rightMargin,
                0
        )
    }

    fun updateText(text: String) {
        this.text = text
        this.updateTextView()
        // The text view built by updateTextView is a new view, so the button's enabled state is
        // passed down again to cover it.
        setEnabledRecursive(isEnabled)
    }
}
