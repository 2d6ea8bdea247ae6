/*
 * Shows a dismissible banner at the top of its parent that slides up out of view when hidden. On
 * attach it measures itself against BANNER_HEIGHT and parks itself one measured height above its
 * resting place. It then installs touch listeners on itself and its parent, plus a gesture
 * detector that the touch listener reads. Detaching removes its own listener and drops the
 * detector. hide animates the banner upward; at the end of the animation it marks the banner GONE,
 * clears isBannerShown and notifies onBannerHidden.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import java.util.concurrent.TimeUnit
import app.orderdetails.MotivationBannerTouchListener
import ru.zennomex.driver.R
import app.sheet2.SheetDimens
import app.sheet2.SwipeDismissListener

class MotivationChangeBanner
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    // Read by MotivationBannerTouchListener.
    @JvmField
    var gestureDetector: GestureDetector? = null
    // hide returns at once unless this is true, and this class never sets it to true itself. It is
    // cleared only when the hide animation ends, so a second hide during the slide starts the
    // animation again.
    var isBannerShown: Boolean = false
    // Called once per completed hide animation, after visibility and isBannerShown are already
    // updated.
    var onBannerHidden: OnBannerHiddenListener? = null

    // Bound from the inflated layout; internal, so other code in the module fills the progress,
    // title and text.
    internal val arcProgress: ArcProgressView
    internal val infoTitle: TextView
    internal val infoText: TextView

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.wilhelm_motivation_change_banner, this, true)
        arcProgress = layout.findViewById(R.id.arcProgress)
        infoTitle = layout.findViewById(R.id.infoTitle)
        infoText = layout.findViewById(R.id.infoText)

        val closeView: ImageView = layout.findViewById(R.id.close)

        // Because inflate was called with attachToRoot true it returns the root, this banner, so
        // the whole banner starts GONE.
        layout.visibility = View.GONE
        // Being clickable makes the banner consume touches instead of passing them to views behind
        // it.
        isFocusable = true
        isClickable = true

        closeView.setOnClickListener { hide() }
        // Tagged 1, unlike the listener placed on the parent during attach, which is tagged 0.
        setOnTouchListener(MotivationBannerTouchListener(this, 1))
    }

    fun hide() {
        if (!isBannerShown) return

        // Slides up by exactly the measured height, the same offset at which onAttachedToWindow
        // parks the banner.
        animate()
            .translationY(-measuredHeight.toFloat())
            .setInterpolator(AccelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    visibility = View.GONE
                    isBannerShown = false
                    onBannerHidden?.onBannerHidden()
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            .start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Unbounded width and a height of at most BANNER_HEIGHT pixels give measuredHeight before
        // layout. This lets translationY hide the banner before its first frame.
        measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(BANNER_HEIGHT, MeasureSpec.AT_MOST)
        )
        translationY = -measuredHeight.toFloat()
        // An anonymous SwipeDismissListener with no overrides feeds the detector. The detector
        // exists only while attached. The parent is then made clickable and given a listener
        // tagged 0, so touches on the parent also reach MotivationBannerTouchListener.
        val touchListener: SwipeDismissListener = object : SwipeDismissListener() {}
        gestureDetector = GestureDetector(context, touchListener)
        (parent as View).isClickable = true
        (parent as View).setOnTouchListener(MotivationBannerTouchListener(this, 0))
        setOnTouchListener(MotivationBannerTouchListener(this, 1))
    }

    override fun onDetachedFromWindow() {
        // Only this banner's own listener is cleared here; the listener set on the parent stays in
        // place.
        setOnTouchListener(null)
        gestureDetector = null
        super.onDetachedFromWindow()
    }

    // Holds the resource ids for title, icon and color, plus ready-made description text, for one
    // message.
    class BannerMessage(
        val titleRes: Int,
        val iconRes: Int,
        val description: String,
        val colorRes: Int,
    )

    /** A score change: the progress animates from valueBefore to valueAfter under the title and description. */
    class BannerData(
        val valueBefore: Int,
        val valueAfter: Int,
        val description: String,
        val titleRes: Int,
    )

    interface OnBannerHiddenListener {
        fun onBannerHidden()
    }

    companion object {
        /**
         * 4 seconds converted to milliseconds, which is 4000.
         */
        val DISPLAY_DURATION_MS = TimeUnit.SECONDS.toMillis(4)
        /**
         * Converted to pixels once, when the companion object is first loaded; used as the height
         * limit when measuring.
         */
        @JvmField
        val BANNER_HEIGHT = SheetDimens.dpToPx(76)
    }
}
