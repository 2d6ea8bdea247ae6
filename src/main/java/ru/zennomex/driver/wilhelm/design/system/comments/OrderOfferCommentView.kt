/*
 * Shows an order comment in a styled text view over a background whose corners come from a
 * dimension and a styled attribute, optionally followed by one line per recommendation with a
 * picture in front. The constructor reads the styled attributes once. After that, the text setter
 * and setRecommendations both store their input and call updateText, which rebuilds the whole
 * displayed text from the stored comment and list. In single-line mode, onMeasure compares the
 * comment's width with the text view, toggles the chevron and the text view's end padding, and
 * measures a second time only when one of them changed.
 */
package ru.zennomex.driver.wilhelm.design.system.comments

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.drawable.CornerDrawable
import app.model2.loadBitmap
import app.model2.RecommendationDeliveryModel
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.Body1TextView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import app.text.span.TightLineHeightSpan
import app.ui.isNightMode
import colors.ColorResolver
import app.sheet2.SheetDimens
import app.sheet2.linkifyText

class OrderOfferCommentView(context: Context, attrs: AttributeSet?) : FrameLayout(
    context,
    attrs, R.attr.wilhelm_orderOfferComment_style
) {

    private val textView: Body1TextView
    private val chevronIconView: ImageView
    private val backgroundDrawable = CornerDrawable()

    /**
     * Last value passed to the text setter. It is kept apart because the displayed text also holds
     * recommendation lines, and both updateText and onMeasure read this field rather than the text
     * view.
     */
    private var commentText: String? = null
    /**
     * Pixel radius from the styled attribute, or -1 when the attribute is absent.
     */
    private var cornerRadius = 0
    private var singleLine = false
    private var recommendations: List<RecommendationDeliveryModel> = emptyList()

    /**
     * Only onMeasure changes the chevron's visibility, so this reflects the last single-line
     * measure pass.
     */
    val isChevronVisible: Boolean
        get() = VISIBLE == chevronIconView.visibility

    init {
        inflate(context, R.layout.wilhelm_view_order_offer_comment, this)

        // Night mode picks SECONDARY, otherwise PRIMARY_1; a text color attribute read below
        // overrides this.
        textView = findViewById<Body1TextView>(R.id.textView).apply {
            color = (
                if (context.isNightMode()) {
                    TextColor.SECONDARY
                } else {
                    TextColor.PRIMARY_1
                }
            )
            applyColor()
        }
        chevronIconView = findViewById(R.id.chevronIconView)
        // Setting a listener makes both children clickable, so they consume taps instead of
        // passing them to this view or its parents; the listener itself does nothing.
        textView.setOnClickListener(EMPTY_LISTENER)
        chevronIconView.setOnClickListener(EMPTY_LISTENER)

        setBackground(backgroundDrawable)

        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.OrderOfferComment,
            R.attr.wilhelm_orderOfferComment_style,
            0
        )

        // text
        attributes.getString(3)
            ?.let { text = it }

        // text color
        attributes.getInt(4, -1)
            .takeIf { it != -1 }
            ?.let { textColorIndex ->
                TextColor.values()[textColorIndex].also { color ->
                    textView.color = color
                    textView.applyColor()
                    // The chevron is tinted with the same resolved color so it matches the
                    // overriding text color.
                    chevronIconView.drawable.setTint(ColorResolver.resolve(context, color.colorAttrResId))
                }
            }

        // background color
        if (attributes.hasValue(0)) {
            // Without the attribute the drawable keeps its own fill.
            backgroundDrawable.setFillColor(
                attributes.getColor(0, 0)
            )
        }

        // corner radius
        cornerRadius = attributes.getDimensionPixelSize(
            1,
            -1
        )
        if (-1 != cornerRadius) {
            // Only the top-left corner uses the fixed dimension; the other three use the
            // attribute, e.g. 12px from the attribute gives 12px on top-right, bottom-right and
            // bottom-left.
            backgroundDrawable.setCornerRadii(
                resources.getDimensionPixelSize(R.dimen.wilhelm_order_comment_bg_top_left_radius),
                cornerRadius,
                cornerRadius,
                cornerRadius
            )
        }

        // single line
        singleLine = attributes.getBoolean(2, false)
        // Single-line mode replaces the ellipsis with a 48dp horizontal fading edge; the chevron
        // logic in onMeasure runs only in this mode.
        if (singleLine) {
            with(textView) {
                ellipsize = null
                isHorizontalFadingEdgeEnabled = true
                setFadingEdgeLength(SheetDimens.dpToPx(HALF_AVATAR_SIZE_DP))
                setSingleLine()
            }
        }

        // Recycled only after every attribute has been read; the TypedArray must not be used after
        // this.
        attributes.recycle()
    }

    /**
     * Rebuilds the displayed text from scratch: the comment through linkifyText, or no text when
     * it is null, then one line per recommendation. A recommendation whose loadBitmap returns null
     * is skipped and leaves no line.
     */
    private fun updateText() {
        val tempText = commentText
        if (tempText != null) {
            textView.linkifyText(tempText)
        } else {
            textView.text = null
        }

        if (recommendations.isNotEmpty()) {
            var appended = false
            recommendations.forEach { recommendationItem ->
                val recommendationBitmap =
                    loadBitmap(recommendationItem.url) ?: return@forEach
                // Only the first appended recommendation needs a newline before it, and only when
                // comment text is shown; each later one follows the newline the previous one ends
                // with.
                if (!appended && !textView.text.isNullOrEmpty()) {
                    textView.append("\n")
                }
                // the first character is replaced by the picture, the second one is shrunk into a gap
                val text = StringBuilder(recommendationItem.text).insert(0, "  ")
                val spannable = SpannableString(text)

                val placeHolder: Drawable =
                    BitmapDrawable(textView.resources, recommendationBitmap).apply {
                        setBounds(0, 0, recommendationBitmap.width, recommendationBitmap.height)
                    }

                val paint = Paint().apply {
                    typeface = textView.typeface
                    textSize = textView.textSize
                }
                // Ascent is negative, so descent minus ascent gives the full glyph height used to
                // size the picture.
                val fontHeight = paint.fontMetrics.descent - paint.fontMetrics.ascent

                // Scales the picture to the font height and keeps its aspect ratio: a 30px font
                // height with an intrinsic size of 60x40 gives bounds of 45x30. These bounds
                // replace the ones set just above.
                placeHolder.setBounds(
                    0,
                    0,
                    (fontHeight / placeHolder.intrinsicHeight * placeHolder.intrinsicWidth).toInt(),
                    fontHeight.toInt()
                )

                // The image takes the place of the first inserted space and sits on the text
                // baseline.
                spannable.setSpan(
                    ImageSpan(placeHolder, DynamicDrawableSpan.ALIGN_BASELINE),
                    0,
                    1,
                    0
                )
                // The second space is drawn at a fifth of the text size, leaving a narrow gap
                // between the picture and the text.
                spannable.setSpan(
                    RelativeSizeSpan(0.2f),
                    1,
                    2,
                    0
                )

                textView.append(spannable)
                textView.append("\n")
                appended = true
            }

            // After at least one recommendation the text ends in a newline, so a single space
            // carrying TightLineHeightSpan fills that last line.
            if (appended) {
                val invisibleSpan = SpannableString(" ");
                invisibleSpan.setSpan(
                    TightLineHeightSpan(),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textView.append(invisibleSpan)
            }
        }
    }

    /**
     * Equal text is ignored. Otherwise the recommendations are re-appended as well. Reading returns
     * the displayed text, which includes the appended recommendation lines and newlines, not only
     * the stored text.
     */
    /** True when a comment is set, not blank. */
    fun hasComment(): Boolean = !commentText.isNullOrBlank()

    var text: String
        get() = textView.text.toString()
        set(text) {
            if (text == commentText) {
                return
            }

            commentText = text
            updateText()
        }

    /**
     * The chevron check runs only for single-line views that have a comment; all other views keep
     * the first measurement.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val tempText = commentText
        if (tempText != null && singleLine) {
            val wasChevronVisible = isChevronVisible
            // Measures the stored comment, not the displayed text, so recommendation lines don't
            // count: a 400px comment in a text view measured at 300px shows the chevron and sets a
            // 16dp end padding.
            val shouldBeChevronVisible =
                textView.paint.measureText(tempText) > textView.measuredWidth

            val endPadding = if (shouldBeChevronVisible) {
                SheetDimens.dpToPx(VERY_VERY_SMALL_MARGIN)
            } else {
                DEFAULT_ENDPADDING
            }

            val needMeasure: Boolean
            // When nothing changed the first measurement stands, so a layout pass does not trigger
            // a second measure.
            if (endPadding == textView.paddingEnd && wasChevronVisible == shouldBeChevronVisible) {
                needMeasure = false
            } else {
                chevronIconView.visibility =
                    if (shouldBeChevronVisible) VISIBLE else View.GONE
                textView.setPadding(
                    textView.paddingLeft,
                    textView.paddingTop,
                    endPadding,
                    textView.paddingBottom
                )
                needMeasure = true
            }

            if (needMeasure) {
                // Changing visibility and padding alters the children's sizes, so the layout is
                // measured again with the same specs.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    /**
     * Lists are compared with ==, so an equal list leaves the text untouched; any other list
     * rebuilds the whole text, comment included.
     */
    fun setRecommendations(value: List<RecommendationDeliveryModel>) {
        if (value == recommendations) {
            return
        }
        recommendations = value
        updateText()
    }

    companion object {
        private const val HALF_AVATAR_SIZE_DP = 48
        private const val VERY_VERY_SMALL_MARGIN = 16
        private const val DEFAULT_ENDPADDING = 0
        /**
         * Shared no-op listener whose only job is to make the children clickable.
         */
        private val EMPTY_LISTENER = object : View.OnClickListener {
            override fun onClick(v: View?) {}
        }
    }
}
