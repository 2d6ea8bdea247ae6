/*
 * A tappable row that shows a squircle icon, a title, an optional description, a chevron and an
 * end slot holding either plain text or a counter badge. The constructor inflates the layout,
 * applies the rounded-stroke and ripple backgrounds, binds the child views and starts with an
 * empty text end slot. Callers then set it up through setText, setEndText and setIcon. Each call
 * restyles only the views it touches, so the last call on a view wins. The chevron follows the
 * clickable flag.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import ru.zennomex.driver.R
import app.sheet2.inflateView
import app.sheet2.setRippleBackground
import app.sheet2.setRoundedStrokeBackground

class GoToButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {
    private val squircleIconImageView: IconWithSquircleBgView
    private val titleTextView: TextView
    private val descriptionTextView: TextView
    private val chevronImageView: View
    private val endTitle: TextView
    private val badgeTextView: CounterBadgeView

    /**
     * Picks one of four text layouts. Each variant sets its own text appearance and color on the
     * views it shows. TitleOnly hides the description and leaves its styling untouched.
     */
    sealed class ButtonText {
        class TitleOnly(val title: String) : ButtonText()
        class TitleAndDescription(val title: String, val description: String?) : ButtonText()
        /**
         * Both fields are nullable, and a null value is passed straight to setText, which shows it
         * as empty text.
         */
        class InvertedTitleAndDescription(val title: String?, val description: String?) : ButtonText()
        class WarningDescription(val title: String, val description: String?) : ButtonText()
    }

    /**
     * Content of the end slot. SimpleEndText shows the text view and BadgeEndText the counter
     * badge. The other view is made invisible rather than gone, so it keeps its space and the row
     * does not shift.
     */
    sealed class EndText {
        data class SimpleEndText(val text: String) : EndText()
        data class BadgeEndText(val count: Int) : EndText()
    }

    class IconSpec(val drawable: Drawable?, @ColorInt val color: Int)

    init {
        inflateView(R.layout.wilhelm_goto_button, true)
        setRoundedStrokeBackground()
        setRippleBackground()

        findViewById<IconWithSquircleBgView>(R.id.squircleIconImageView).also { squircleIconImageView = it }
        findViewById<TextView>(R.id.titleTextView).also { titleTextView = it }
        findViewById<TextView>(R.id.descriptionTextView).also { descriptionTextView = it }
        findViewById<View>(R.id.chevronImageView).also { chevronImageView = it }
        endTitle = findViewById(R.id.endTitle)
        badgeTextView = findViewById(R.id.badgeTextView)

        /**
         * Starting with empty simple text hides the badge until a BadgeEndText is set.
         */
        setEndText(EndText.SimpleEndText(""))
    }

    /**
     * Keeps the chevron in step with clickability, so a non-clickable button shows no chevron.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        chevronImageView.isVisible = clickable
    }

    fun setText(text: ButtonText) {
        when (text) {
            is ButtonText.TitleOnly -> titleTextView.apply {
                descriptionTextView.isVisible = false
                TextViewCompat.setTextAppearance(this, R.style.Wilhelm_subtitle_1)
                setTextColor(ContextCompat.getColor(context, R.color.wilhelm_texts_primary_1))
                setText(text.title)
            }

            is ButtonText.TitleAndDescription -> {
                setTitleAndDescription(text)
            }

            is ButtonText.InvertedTitleAndDescription -> {
                // The inverted variant gives the title the smaller secondary body style and the
                // description the larger primary subtitle style. This is the reverse of
                // TitleAndDescription.
                descriptionTextView.isVisible = true

                titleTextView.apply {
                    TextViewCompat.setTextAppearance(this, R.style.Wilhelm_body_2)
                    setTextColor(ContextCompat.getColor(context, R.color.wilhelm_texts_secondary_1))
                    setText(text.title)
                }

                descriptionTextView.apply {
                    TextViewCompat.setTextAppearance(this, R.style.Wilhelm_subtitle_1)
                    setTextColor(ContextCompat.getColor(context, R.color.wilhelm_texts_primary_1))
                    setText(text.description)
                }
            }

            is ButtonText.WarningDescription -> {
                descriptionTextView.isVisible = true

                titleTextView.apply {
                    TextViewCompat.setTextAppearance(this, R.style.Wilhelm_subtitle_1)
                    setTextColor(ContextCompat.getColor(context, R.color.wilhelm_texts_primary_1))
                    setText(text.title)
                }

                descriptionTextView.apply {
                    TextViewCompat.setTextAppearance(this, R.style.Wilhelm_body_2)
                    setTextColor(ContextCompat.getColor(context, R.color.wilhelm_texts_secondary_1))
                    setText(text.description)
                    // This runs after the secondary color, so the description ends up in the
                    // warning color while keeping the body style.
                    setTextColor(ContextCompat.getColor(context, R.color.wilhelm_texts_independent_warning))
                }
            }
        }
    }

    /**
     * Makes the description visible even when description is null, in which case the row shows an
     * empty second line.
     */
    fun setTitleAndDescription(text: ButtonText.TitleAndDescription) {
        descriptionTextView.apply {
            isVisible = true
        }

        titleTextView.apply {
            TextViewCompat.setTextAppearance(this, R.style.Wilhelm_subtitle_1)
            setTextColor(ContextCompat.getColor(context, R.color.wilhelm_texts_primary_1))
            setText(text.title)
        }

        descriptionTextView.apply {
            TextViewCompat.setTextAppearance(this, R.style.Wilhelm_body_2)
            setTextColor(ContextCompat.getColor(context, R.color.wilhelm_texts_secondary_1))
            setText(text.description)
        }
    }

    fun setEndText(endText: EndText) = when (endText) {
        is EndText.SimpleEndText -> {
            endTitle.apply {
                setText(endText.text)
                isVisible = true
            }
            badgeTextView.isInvisible = true
        }

        is EndText.BadgeEndText -> {
            badgeTextView.setCount(endText.count, true)
            // Only the end title is hidden here; the badge's own visibility is left to setCount.
            endTitle.isInvisible = true
        }
    }

    /**
     * Tints the squircle background with the given color int and replaces the icon. A null
     * drawable clears the image.
     */
    fun setIcon(icon: IconSpec) {
        squircleIconImageView.apply {
            setOvalColor(icon.color)
            iconImageView.setImageDrawable(icon.drawable)
        }
    }
}
