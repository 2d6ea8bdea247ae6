/*
 * A row that shows a title, an optional description and a status area. The status area is either a
 * circular progress indicator or a success or failure icon. setState is the entry point: it
 * ignores a state equal to the current one, switches the status area, then applies the title and
 * description, falling back to the default colors read at construction. The init block inflates
 * the layout, binds the views, sets the default text styles and builds accentAnimator. That
 * animator is not started here; it is exposed for outside code to flash a faint accent overlay,
 * and progressView is exposed as well.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlin.math.min
import ru.zennomex.driver.R
import app.sheet2.inflateView
import app.sheet2.setRippleBackground
import app.sheet2.setRoundedStrokeBackground
import app.orderdetails.ProgressButtonAnimationListener

class GoToWithProgressButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    /**
     * Holds the last state applied by setState. It is null until the first call, and getState
     * returns it.
     */
    private var currentState: State? = null

    /**
     * Default colors, used whenever a State leaves titleTextColor or descriptionTextColor null.
     */
    private val titleColor = ContextCompat.getColor(context, R.color.wilhelm_texts_primary_1)
    private val descriptionColor = ContextCompat.getColor(context, R.color.wilhelm_texts_secondary_1)

    val progressView: CircularProgressIndicator
    private val titleTextView: TextView
    private val descriptionTextView: TextView
    private val statusImageView: ImageView
    private val chevronImageView: View
    private val accentView: View

    val accentAnimator: Animator

    /** The view that carries the button's rounded stroke background: the button itself. */
    val backgroundView: View
        get() = this

    data class State(
        val status: Status,
        val title: CharSequence,
        val description: CharSequence?,
        @ColorInt val titleTextColor: Int?,
        @ColorInt val descriptionTextColor: Int?
    )

    sealed class Status {
        /**
         * currentProgress may exceed maxProgress, because setState clamps it.
         */
        data class InProgress(val maxProgress: Int, val currentProgress: Int) : Status()
        object Success : Status()
        object Failed : Status()
    }

    fun getState(): State? = currentState

    fun setState(state: State) {
        // Uses data-class equality, so applying InProgress(10, 3) twice with the same texts and
        // colors returns here without touching any view.
        if (currentState == state) return
        currentState = state
        when (val it = state.status) {
            is Status.InProgress -> {
                progressView.apply {
                    max = it.maxProgress
                    // Clamped so the indicator never reads past full. For example, max 10 with
                    // current 14 shows 10.
                    progress = min(it.maxProgress, it.currentProgress)
                    isVisible = true
                }

                // The icon is hidden but still takes its layout space while progress is shown.
                statusImageView.isInvisible = true
            }

            Status.Success -> {
                progressView.apply {
                    // Success and Failed reset the indicator to zero and hide it before showing
                    // the status icon.
                    max = 0
                    progress = 0
                    isInvisible = true
                }

                setStatusIcon(
                    R.color.wilhelm_icons_positive,
                    R.drawable.wilhelm_check,
                    R.color.wilhelm_icons_independent_primary_night
                )
            }

            Status.Failed -> {
                progressView.apply {
                    max = 0
                    progress = 0
                    isInvisible = true
                }

                setStatusIcon(
                    R.color.wilhelm_icons_inactive,
                    R.drawable.wilhelm_close,
                    R.color.wilhelm_icons_independent_primary_night
                )
            }
        }
        // Title and description are applied after the status branch, for every status.
        setTitle(state)
        setDescription(state)
    }

    init {
        inflateView(R.layout.wilhelm_goto_with_progress_button, true)
        setRoundedStrokeBackground()
        setRippleBackground()

        progressView = findViewById(R.id.progressIndicator)
        titleTextView = findViewById(R.id.titleTextView)
        descriptionTextView = findViewById(R.id.descriptionTextView)
        statusImageView = findViewById(R.id.statusImageView)
        chevronImageView = findViewById(R.id.chevronImageView)
        accentView = findViewById(R.id.accentView)

        // The overlay starts fully transparent, and only accentAnimator raises its alpha.
        accentView.alpha = 0f
        titleTextView.apply {
            TextViewCompat.setTextAppearance(this, R.style.Wilhelm_subtitle_1)
            setTextColor(titleColor)
        }
        descriptionTextView.apply {
            TextViewCompat.setTextAppearance(this, R.style.Wilhelm_body_2)
            setTextColor(descriptionColor)
        }

        // Accent flash: fades the accent view in and out three times in total
        accentAnimator = ObjectAnimator.ofFloat(accentView, View.ALPHA, 0f, 0.07f, 0f).apply {
            // Each pass from 0 to 0.07 and back takes 600 ms. With repeatCount 2 the whole flash
            // lasts 1800 ms and peaks at 7% opacity.
            duration = 600L
            repeatCount = 2
            interpolator = AccelerateDecelerateInterpolator()
            // Starting this animator cancels any running ObjectAnimator on the same view and
            // property, so flashes do not stack.
            setAutoCancel(true)
            addListener(ProgressButtonAnimationListener(this@GoToWithProgressButton))
        }
    }

    private fun setTitle(state: State) = with(titleTextView) {
        text = state.title
        setTextColor(state.titleTextColor ?: titleColor)
    }

    private fun setDescription(state: State) = with(descriptionTextView) {
        text = state.description
        // A null or blank description hides the view, so a description made only of spaces leaves
        // no empty line.
        isVisible = !state.description.isNullOrBlank()
        setTextColor(state.descriptionTextColor ?: descriptionColor)
    }

    /**
     * Takes color and drawable resource ids, not color ints, and resolves them against the
     * context. It also makes the icon visible.
     */
    fun setStatusIcon(backgroundColor: Int, iconRes: Int, iconTintColor: Int) =
        with(statusImageView) {
            isVisible = true
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, backgroundColor))
            setImageResource(iconRes)
            imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, iconTintColor))
        }

    /**
     * Hides the chevron when the button is not clickable.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        chevronImageView.isVisible = clickable
    }
}
