/*
 * Inflates a fixed layout holding a message text view, a static image view and a Lottie animation
 * view, then lets callers set the background color, text and icon. setColor maps each StatusColor
 * to a color resource and paints the whole view's background. setIcon(StatusIcon) makes at most
 * one of the two icon views visible and hides the other, so the same view can be reused when the
 * status changes. The child views are bound in init, so any setter can be called right after
 * construction.
 */
package statusinfo

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

import ru.zennomex.driver.R

import text2.StyledTextView

class StatusInfoView @JvmOverloads constructor(
        context: Context,
        set: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, set, defStyleAttr) {
    private val messageTextView: StyledTextView
    private val iconImageView: ImageView
    private val lottieIconImageView: LottieAnimationView

    init {
        // inflate attaches the layout to this view as its root, so the findViewById lookups below
        // must run after it or they would find nothing.
        inflate(context, R.layout.wilhelm_status_info_view, this)
        messageTextView = findViewById(R.id.messageTextView)
        iconImageView = findViewById(R.id.iconImageView)
        lottieIconImageView = findViewById(R.id.lottieIconImageView)
    }

    fun setColor(color: StatusColor) {
        // The when is exhaustive over the sealed StatusColor, so adding a subtype breaks
        // compilation here until it gets a color.
        val colorResId = when (color) {
            StatusColor.WarningColor -> R.color.wilhelm_messages_warning
            StatusColor.PositiveColor -> R.color.wilhelm_messages_positive
            StatusColor.AttentionColor -> R.color.wilhelm_messages_attention
        }
        val colorRes = ContextCompat.getColor(context, colorResId)
        setBackgroundColor(colorRes)
    }

    /**
     * Only swaps the drawable and leaves visibility alone, so it shows only if the static icon
     * view is already visible, for example after setIcon with a SimpleIcon.
     */
    fun setIcon(drawable: Drawable) {
        iconImageView.setImageDrawable(drawable)
    }

    fun setText(message: String) {
        messageTextView.text = message
    }

    fun setIcon(icon: StatusIcon) {
        when (icon) {
            is StatusIcon.AnimatedIcon -> {
                iconImageView.visibility = View.GONE
                lottieIconImageView.visibility = View.VISIBLE

                // A resId of zero or below skips loading, so the Lottie view stays visible with
                // whatever animation it held before.
                if (icon.resId > 0) {
                    lottieIconImageView.setAnimation(icon.resId)

                    // Перекрашивает все слои анимации в цвет иконок
                    lottieIconImageView.addValueCallback(
                            KeyPath("**"),
                            LottieProperty.COLOR_FILTER,
                            LottieValueCallback(
                                    SimpleColorFilter(
                                            ContextCompat.getColor(
                                                    lottieIconImageView.context,
                                                    R.color.wilhelm_icons_primary_light_independent
                                            )
                                    )
                            )
                    )

                    lottieIconImageView.playAnimation()
                    // INFINITE makes the started animation loop without end.
                    lottieIconImageView.repeatCount = ValueAnimator.INFINITE
                }
            }
            is StatusIcon.SimpleIcon -> {
                lottieIconImageView.visibility = View.GONE
                iconImageView.visibility = View.VISIBLE

                // As with the animated icon, a non-positive resId keeps the previous drawable on
                // screen.
                if (icon.resId > 0) {
                    val drawable = ContextCompat.getDrawable(context, icon.resId)
                    iconImageView.setImageDrawable(drawable)
                }
            }
            StatusIcon.NoIcon -> {
                lottieIconImageView.visibility = View.GONE
                iconImageView.visibility = View.GONE
            }
        }
    }
}
