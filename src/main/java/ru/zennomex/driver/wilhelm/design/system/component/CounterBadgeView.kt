/*
 * Shows a count in a small tinted badge whose background is a circle for one character and a
 * rounded rectangle for longer text. setCount decides visibility and the text, and setText adjusts
 * the side padding. Both end in updateBackground, which takes the shape from the text length and
 * the tint from the read or unread state. The unread field keeps that state between calls, so a
 * later setText reuses the last tint. Colors and text size start from defaults and may be replaced
 * by XML attributes when the view is built.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import ru.zennomex.driver.R
import app.sheet2.SheetDimens as Dimensions

@SuppressLint("CustomViewStyleable")
class CounterBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context, attrs, R.attr.wilhelm_counter_badge_style
) {

    /**
     * Tint used by updateBackground while unread is true; changing it has no visible effect until
     * the next background update.
     */
    var unreadColor: Int

    var readColor: Int

    /**
     * Last state passed to updateBackground; setText reuses it when it rebuilds the background.
     */
    var unread: Boolean = true

    private val counterTextView: TextView

    init {
        val unreadColor = ContextCompat.getColor(context, R.color.wilhelm_counter_badge_default_unread_color)
        val readColor = ContextCompat.getColor(context, R.color.wilhelm_counter_badge_default_read_color)
        this.unreadColor = unreadColor
        this.readColor = readColor

        View.inflate(context, R.layout.wilhelm_counter_badge_layout, this)
        counterTextView = findViewById(R.id.counterTextView)

        if (attrs != null) {
            // Index 0 of the styleable is read as the read color, index 1 as the text size and
            // index 2 as the unread color; each read falls back to the value already in place.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WilhelmCounterBadgeView)
            this.readColor = typedArray.getColor(0, readColor)
            this.unreadColor = typedArray.getColor(2, unreadColor)
            // The size is read as a dimension already in pixels, so the unit must be
            // COMPLEX_UNIT_PX or it would be scaled a second time.
            counterTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                typedArray.getDimension(1, counterTextView.textSize)
            )
            typedArray.recycle()
        }
    }

    /**
     * Sets a corner-rounded background (if the text has more than one character)
     * or a circle background, tinted according to the read/unread state.
     */
    fun updateBackground(unread: Boolean) {
        this.unread = unread

        // The shape follows the text already shown, so the text must be set before this runs; a
        // null text counts as length 0 and gives the oval.
        val drawable = if ((counterTextView.text?.length ?: 0) > 1) {
            MaterialShapeDrawable(
                ShapeAppearanceModel.Builder()
                    .setAllCorners(CornerFamily.ROUNDED, Dimensions.dpToPx(11).toFloat())
                    .build()
            )
        } else {
            ShapeDrawable(OvalShape())
        }.apply {
            val backgroundColor = if (unread) {
                unreadColor
            } else {
                readColor
            }
            setTint(backgroundColor)
        }
        background = drawable
    }

    fun setCount(count: Int, unread: Boolean) {
        // Counts of 1 and up are visible; 0 or a negative count hides the badge and leaves its
        // text and background unchanged.
        val isVisible = count in NONE_COUNT..MAX_COUNT
        visibility = if (isVisible) {
            VISIBLE
        } else {
            INVISIBLE
        }
        when {
            // The first matching branch wins, so 99 shows "99" and only 100 and above reach the
            // max-count string.
            count in MIN_COUNT..MAX_ONE_DIGIT_COUNT -> setText(count.toString())
            count in MAX_ONE_DIGIT_COUNT..MAX_COUNT -> setText(resources.getString(R.string.wilhelm_counter_badge_max_count))
        }
        if (isVisible) {
            // setText has already rebuilt the background with the stored state; this call rebuilds
            // it again with the state passed here.
            updateBackground(unread)
        }
    }

    /**
     * If the text has more than one character, adds padding to the TextView on the left and right
     * inside its rectangle bounds.
     */
    fun setText(text: CharSequence?) {
        counterTextView.text = text
        // Example: "5" gets no side padding, while "12" or the max-count string gets the
        // multi-digit padding on both sides; top and bottom padding stay as they are.
        val padding = if ((text?.length ?: 0) > 1) {
            multiDigitPadding
        } else {
            0
        }
        counterTextView.setPadding(padding, counterTextView.paddingTop, padding, counterTextView.paddingBottom)
        updateBackground(unread)
    }

    private companion object {

        private val multiDigitPadding = Dimensions.dpToPx(7)

        private const val NONE_COUNT = 1

        private const val MIN_COUNT = 1

        private const val MAX_ONE_DIGIT_COUNT = 99

        private const val MAX_COUNT = Integer.MAX_VALUE
    }
}
