/*
 * Shows a toast at the top of the screen. It slides down from above its resting place and hides by
 * sliding up or sideways. Content comes from show(), which builds one message styled by ShowType,
 * or from bind(), which builds one row per ToastParams item. Both start the show animation on the
 * first layout of the content, when measuredHeight is known. TEMPORARY toasts chain a delayed
 * auto-hide after the show, and CONSTANT ones stay until closed or swiped. The animatorSet and
 * hideAnimator fields are shared state that refreshMessage, the close button, touch handling and
 * hideNow check before starting another animation.
 */
package app.toast

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.sheet2.findFirstChildOfType
import app.ui.drawable.CornerDrawable
import chat2.ScrollRunnable
import dimens.dpToPx
import kotlin.math.abs
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.TextColor

class ToastView(
    context: Context,
    val id: String,
    val viewSettings: ViewSettings,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the show animation, followed by the delayed AUTO hide for TEMPORARY toasts. It is null
     * after cancelAnimations. refreshMessage reads its first two children to tell whether either
     * is playing.
     */
    var animatorSet: AnimatorSet? = null
    /**
     * Holds the current hide animation. Swipes and hideNow start a new hide only while this is
     * null; the close button does so whenever it is not running.
     */
    var hideAnimator: ObjectAnimator? = null
    private var showAnimator: ObjectAnimator? = null

    /**
     * Receives onViewAction with the hide reason when a hide ends. Sideways swipes also send
     * onViewSelected.
     */
    var callback: TapListener? = null

    var dismissListener: DismissListener? = null
    var actionListener: ActionListener? = null
    var actionLabel: String? = null

    // запрещает перезапуск анимации при обновлении сообщения
    var isLocked: Boolean = false
    /**
     * onTouchEvent reads these two flags on finger up or cancel to choose the release animation,
     * then resets both to false.
     */
    var isTouching = false
    var isHorizontal = false

    /**
     * Computed once during construction from the window insets. The context must be an Activity,
     * or the cast in getSystemOffset throws.
     */
    val systemTopInset: Int = getSystemOffset().top

    /**
     * This is the top margin the toast rests at, and also how far a hide must slide up. For
     * example, a 60 px inset plus a 48 px TOP_MARGIN_OFFSET gives 108.
     */
    private var targetTopMargin: Int = systemTopInset + TOP_MARGIN_OFFSET
    /**
     * Stores the margin last passed to setViewLayoutParams, for use as the sideways swipe
     * distance. Null means DEFAULT_MARGIN.
     */
    private var sideMargin: Int? = null

    /**
     * Receives every touch event after the release handling in onTouchEvent, and its result
     * becomes onTouchEvent's return value.
     */
    private val gestureDetector = GestureDetector(context, GestureCallbacks(this))

    /**
     * Sets a rounded CornerDrawable as the background. The overridden setBackgroundColor recolors
     * its fill, and does nothing if the background is anything else.
     */
    init {
        inflate(context, R.layout.wilhelm_view_info_toast_layout, this)
        elevation = 16.dpToPx.toFloat()
        background = CornerDrawable().apply {
            setCornerRadius(resources.getDimensionPixelOffset(R.dimen.wilhelm_dialog_radius_level_2))
        }
    }

    /**
     * Declared after init because Kotlin runs property initializers and init blocks in source
     * order, so the layout is already inflated when these lookups run.
     */
    val contentContainer: LinearLayout = findViewById(R.id.contentContainer)
    private val closeButton: ImageView = findViewById(R.id.closeImageView)

    /**
     * Метод создаёт аниматор с анимациями появления и исчезновения
     */
    private fun createAnimator(): AnimatorSet {
        // Parks the view fully above its resting spot, so the show animation can bring
        // translationY to 0. For example, height 120 and top margin 108 give -228.
        translationY = -(measuredHeight.toFloat() + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))

        val set = AnimatorSet()
        // CONSTANT plays only the show. TEMPORARY chains an AUTO hide that waits 5000 ms after the
        // show ends.
        when (viewSettings.duration) {
            Duration.CONSTANT -> set.play(createShowAnimator())

            Duration.TEMPORARY -> set.playSequentially(
                createShowAnimator(),
                createHideAnimator(duration = 5000, reason = HideReason.AUTO)
            )
        }
        return set
    }

    /**
     * Chooses insets by API level: systemBars insets on R and above, system window insets on M
     * through Q. On older levels, or when rootWindowInsets is null, it derives them from the
     * visible display frame.
     */
    private fun getSystemOffset(): Rect {
        val decorView = (context as Activity).window.decorView

        var offset: Rect? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            offset = decorView.rootWindowInsets?.getInsets(WindowInsets.Type.systemBars())?.run {
                Rect(left, top, right, bottom)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            offset = decorView.rootWindowInsets?.run {
                Rect(
                    systemWindowInsetLeft,
                    systemWindowInsetTop,
                    systemWindowInsetRight,
                    systemWindowInsetBottom
                )
            }
        }
        // In the fallback, the frame's top acts as the top inset, and bottom becomes the height
        // below the frame. For example, decor height 2000, frame top 50 and frame height 1850 give
        // bottom 100.
        return offset ?: Rect().apply {
            decorView.getWindowVisibleDisplayFrame(this)
            bottom = decorView.height - this.height() - this.top
        }
    }

    /**
     * Resolves the color resource and passes it to the overridden setBackgroundColor, so only the
     * drawable's fill changes.
     */
    private fun setBackground(colorRes: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        this.setBackgroundColor(color)
    }

    private fun setUpCloseButton(toastParams: ToastParams) {
        // When closeVisible is false, the button is hidden and gets no click listener.
        closeButton.visibility =
            if (toastParams.config.closeVisible) View.VISIBLE else View.GONE
        if (toastParams.config.closeVisible) {
            closeButton.setOnClickListener {
                // Taps are ignored while a hide is running. Otherwise the show set and any pending
                // hide are silenced and cancelled first, so that only the new CLICK hide reports.
                if (hideAnimator?.isRunning != true) {
                    cancelAnimations()
                    hideAnimator?.removeAllListeners()
                    hideAnimator?.cancel()
                    hideAnimator = createHideAnimator(reason = HideReason.CLICK)
                    hideAnimator?.start()
                }
            }
        }
    }

    private fun setViewLayoutParams(margin: Int?) {
        // Applies only when the parent is a FrameLayout, whose LayoutParams the cast needs;
        // otherwise nothing changes, including sideMargin.
        if (parent != null && parent is FrameLayout) {
            sideMargin = margin
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                width = resources.getDimensionPixelOffset(R.dimen.wilhelm_info_toast_width)
                height = LayoutParams.WRAP_CONTENT
                marginStart = margin ?: DEFAULT_MARGIN
                marginEnd = margin ?: DEFAULT_MARGIN
                // Uses targetTopMargin, so a non-animated setTopOffset made before this call takes
                // effect here.
                topMargin = targetTopMargin
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }

    /**
     * Moves the toast back to 0 on the chosen axis over 200 ms. It is used when a drag is released
     * without hiding, and leaves the other axis as it is.
     */
    fun slideIn(isHorizontal: Boolean) {
        showAnimator = if (isHorizontal) {
            ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f)
        } else {
            ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f)
        }
        showAnimator?.duration = 200
        showAnimator?.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()

        showAnimator?.start()
    }

    fun refreshMessage(message: String) {
        when (viewSettings.duration) {
            // CONSTANT toasts only update the text and never touch the animations.
            Duration.CONSTANT -> setMessage(message)

            Duration.TEMPORARY -> {

                // The text is updated before the isLocked check, so a locked toast still shows the
                // new message.
                setMessage(message)
                if (isLocked) return

                // Checks the show child and the hide child separately. Without a set, both checks
                // give false.
                val isAnimationRunning = (animatorSet?.childAnimations?.get(0)?.isRunning ?: false) or
                        (animatorSet?.childAnimations?.get(1)?.isRunning ?: false)

                // Still above the screen with nothing running: the show is rebuilt and replayed.
                if (!isAnimationRunning
                    && this.translationY < 0
                    && hideAnimator?.isRunning != true
                ) {

                    animatorSet = createAnimator()
                    animatorSet?.start()
                } else if (animatorSet == null && hideAnimator != null && hideAnimator?.isRunning != true) {
                    restartAutoHide()
                } else if (!isAnimationRunning
                    && this.translationY >= 0
                ) {
                    // Already on screen with nothing running: the set is dropped and the auto-hide
                    // timer starts over.
                    cancelAnimations()
                    restartAutoHide()
                }
            }
        }
    }

    /**
     * Updates only the ToastContentView returned by findFirstChildOfType, and does nothing if
     * there is none. applyColor reapplies the text color after the change.
     */
    private fun setMessage(message: String) {
        findFirstChildOfType(ToastContentView::class.java)?.run {
            this.messageTextView.text = message
            this.messageTextView.applyColor()
        }
    }

    /**
     * Both paths aim for offset plus the default top margin. When animated, the view's y moves
     * there over 100 ms and ScrollRunnable runs at the end. Otherwise only targetTopMargin
     * changes, which affects the next layout-param update and the hide distance.
     */
    fun setTopOffset(offset: Int, animated: Boolean) {
        val topOffset = systemTopInset + TOP_MARGIN_OFFSET
        if (animated) {
            animate()
                .y(offset + topOffset.toFloat())
                .withEndAction(ScrollRunnable(this, offset, topOffset))
                .setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                .setDuration(100)
                .start()
        } else {
            targetTopMargin = offset + topOffset
        }
    }

    /**
     * Sets the resting margin directly, without adding the inset. Later layout-param updates and
     * hide distances use it.
     */
    fun setTargetTopMargin(originalTopMargin: Int) {
        targetTopMargin = originalTopMargin
    }

    /**
     * Recolors the rounded drawable's fill instead of replacing the background, so the corners
     * stay. Without a CornerDrawable background it does nothing.
     */
    public override fun setBackgroundColor(color: Int) {
        val drawable = background as? CornerDrawable ?: return
        drawable.fillPaint.color = color
        drawable.invalidateSelf()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no gestures configured, the toast takes no touches at all.
        if (viewSettings.gestures.isEmpty()) return false

        // Runs only when a drag ends. It chooses between hiding and snapping back, and then the
        // event still goes to the gesture detector.
        if (isTouching and (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
            if (isHorizontal) {
                // горизонтальная анимация
                if (abs(translationX) > SWIPE_X_THRESHOLD || viewSettings.duration == Duration.TEMPORARY) {

                    if (translationX < 0) {
                        // The distance is the view width plus one side margin, enough to clear the
                        // screen edge. For example, width 328 and margin 32 give -360.
                        val mMargin = measuredWidth + (sideMargin ?: DEFAULT_MARGIN)
                        val swipeDistanceWithOffset = -mMargin.toFloat()
                        //анимация ухода в лево
                        if (hideAnimator == null) {
                            hideAnimator =
                                ObjectAnimator.ofFloat(
                                    this,
                                    View.TRANSLATION_X,
                                    swipeDistanceWithOffset
                                )
                            hideAnimator!!.duration = 200
                            hideAnimator!!.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
                            hideAnimator!!.addListener(SwipeLeftListener(this))
                            hideAnimator!!.start()
                        }
                    } else {
                        val mMargin = measuredWidth + (sideMargin ?: DEFAULT_MARGIN)
                        val swipeDistanceWithOffset = mMargin.toFloat()
                        //анимация ухода в право
                        if (hideAnimator == null) {
                            hideAnimator =
                                ObjectAnimator.ofFloat(
                                    this,
                                    View.TRANSLATION_X,
                                    swipeDistanceWithOffset
                                )
                            hideAnimator!!.duration = 200
                            hideAnimator!!.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
                            hideAnimator!!.addListener(SwipeRightListener(this))
                            hideAnimator!!.start()
                        }
                    }
                } else {
                    //обратная анимация - возвращение тоста в центр
                    slideIn(this.isHorizontal)
                }
            } else {
                // вертикальная анимация
                if (abs(translationY) > SWIPE_Y_THRESHOLD || viewSettings.duration == Duration.TEMPORARY) {
                    // A vertical hide reuses createHideAnimator with no delay and reports SWIPE,
                    // but it sends no onViewSelected, unlike sideways hides.
                    if (hideAnimator == null) {
                        hideAnimator = createHideAnimator(reason = HideReason.SWIPE)
                        hideAnimator?.start()
                    }
                } else {
                    slideIn(this.isHorizontal)
                }
            }
            // Both flags are cleared after every release, so the next drag starts from a clean
            // state.
            isHorizontal = false
            isTouching = false
        }
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Removes listeners from the children and the set before cancelling, because cancel would fire
     * their end callbacks. Clearing the field lets refreshMessage see that no set exists.
     * hideAnimator is left untouched.
     */
    fun cancelAnimations() {
        animatorSet?.childAnimations?.forEach { it.removeAllListeners() }
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        animatorSet = null
    }

    /**
     * Silences and cancels the show set, then starts an immediate AUTO hide unless a hide animator
     * already exists.
     */
    fun hideNow() {
        animatorSet?.removeAllListeners()
        animatorSet?.childAnimations?.forEach { it.removeAllListeners() }
        animatorSet?.cancel()
        if (hideAnimator == null) {
            hideAnimator = createHideAnimator(reason = HideReason.AUTO)
            hideAnimator?.start()
        }
    }

    /**
     * Slides up by height plus targetTopMargin, so the toast ends fully above the top edge. For
     * example, height 120 with margin 108 ends at -228. The duration argument becomes the start
     * delay, while the run time is fixed at 200 ms. The end listener reports the id and the
     * reason, and it also fires on cancel, so callers remove it first.
     */
    fun createHideAnimator(duration: Long = 0, reason: HideReason): ObjectAnimator {
        val swipeDistanceWithOffset = -(measuredHeight + targetTopMargin).toFloat()
        return ObjectAnimator.ofFloat(
            this,
            View.TRANSLATION_Y,
            swipeDistanceWithOffset
        ).apply {
            this.duration = 200
            startDelay = duration
            this.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    dismissListener?.onDismissed(id)
                    callback?.onViewAction(this@ToastView, reason)
                }
            })
        }
    }

    /**
     * Replaces any pending hide with a fresh five-second AUTO hide. The old hide's listeners are
     * removed first, so cancelling it reports nothing.
     */
    private fun restartAutoHide() {
        hideAnimator?.removeAllListeners()
        hideAnimator?.cancel()
        hideAnimator = createHideAnimator(duration = 5000, reason = HideReason.AUTO)
        hideAnimator?.start()
    }

    private fun createShowAnimator(): ObjectAnimator {
        return ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f).apply {
            this.duration = 200
            this.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
        }
    }

    /**
     * Single-message path: sets default margins, stores the listeners, and rebuilds the content as
     * one ToastContentView.
     */
    fun show(
        message: String,
        listener: DismissListener,
        label: String?,
        actionListener: ActionListener?
    ) {
        setViewLayoutParams(null)

        this.dismissListener = listener
        this.actionLabel = label
        this.actionListener = actionListener

        contentContainer.removeAllViews()
        val toastContentView = ToastContentView(context)
        contentContainer.addView(toastContentView)

        // Each ShowType sets a background color, an icon with its tint colors, and a text color
        // that applyColor uses below.
        when (viewSettings.showType) {
            ShowType.ERROR -> {
                setBackground(R.color.wilhelm_icons_warning)
                toastContentView.showIcon(
                    R.drawable.wilhelm_attention,
                    R.color.wilhelm_texts_independent_primary_night,
                    R.color.wilhelm_icons_warning
                )
                toastContentView.messageTextView.color = TextColor.PRIMARY_LIGHT_BN
            }
            ShowType.INFO_SUCCESS -> {
                setBackground(R.color.wilhelm_icons_primary_1)
                toastContentView.showIcon(
                    R.drawable.wilhelm_check_round,
                    R.color.wilhelm_icons_positive,
                    R.color.wilhelm_icons_primary_1
                )
                toastContentView.messageTextView.color = TextColor.PRIMARY_2
            }
            ShowType.INFO_FAIL -> {
                setBackground(R.color.wilhelm_icons_primary_1)
                toastContentView.showIcon(
                    R.drawable.wilhelm_attention,
                    R.color.wilhelm_icons_independent_warning,
                    R.color.wilhelm_icons_primary_1
                )
                toastContentView.messageTextView.color = TextColor.PRIMARY_2
            }
        }

        toastContentView.messageTextView.text = message
        toastContentView.messageTextView.applyColor()

        // The animation waits for the text's first layout, so measuredHeight is valid in
        // createAnimator. The listener removes itself so later layouts, such as one after
        // refreshMessage, do not replay the show.
        toastContentView.messageTextView.addOnLayoutChangeListener(object :
            OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                animatorSet = createAnimator()
                animatorSet?.start()
            }
        })
    }

    /**
     * Multi-item path: stores the callback, applies the config's side margin and close button, and
     * builds one row per item.
     */
    fun bind(toastParams: ToastParams, callback: TapListener) {
        this.callback = callback

        setViewLayoutParams(toastParams.config.dimens.sideMargin)
        setUpCloseButton(toastParams)
        contentContainer.removeAllViews()

        (contentContainer.layoutParams as LayoutParams).apply {
            // The single edgeMargin value pads the content container on all four sides.
            toastParams.config.dimens.edgeMargin.let {
                marginStart = it
                topMargin = it
                bottomMargin = it
                marginEnd = it
            }
            contentContainer.layoutParams = this
        }

        toastParams.items.forEachIndexed { index, toastItem ->
            val itemView = ToastContentView(context)
            contentContainer.addView(itemView)

            // The first row keeps its own top margin, and each later row gets itemSpacing above
            // it. For example, three items get two gaps.
            if (index != 0) {
                (itemView.layoutParams as LinearLayout.LayoutParams).apply {
                    setMargins(
                        leftMargin,
                        toastParams.config.dimens.itemSpacing,
                        rightMargin,
                        bottomMargin
                    )
                    itemView.layoutParams = this
                }
            }
            itemView.bind(toastItem, toastParams.config)
        }

        setBackgroundColor(ContextCompat.getColor(context, toastParams.config.backgroundColor))

        // Starts the show after the first content row's first layout, the same way as show().
        findFirstChildOfType(ToastContentView::class.java)?.run {
            addOnLayoutChangeListener(object :
                OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    animatorSet = createAnimator()
                    animatorSet?.start()
                }
            })
        }
    }

    interface DismissListener {
        /**
         * Called with the toast id when a hide animation ends.
         */
        fun onDismissed(toastId: String)
    }

    interface ActionListener {
        fun onActionClick(toastId: String)
    }

    /**
     * CONSTANT stays until closed or swiped. TEMPORARY hides on its own five seconds after
     * showing, and hides on any swipe release.
     */
    enum class Duration {
        CONSTANT,
        TEMPORARY
    }

    /**
     * Only whether this list is empty is checked here: an empty list turns off touch handling.
     */
    enum class Gesture {
        SWIPE,
        TAP
    }

    enum class ShowType {
        INFO_SUCCESS,
        INFO_FAIL,
        ERROR
    }

    /**
     * Passed to callback.onViewAction to say which path ended the toast.
     */
    enum class HideReason {
        CLICK,
        SWIPE,
        AUTO
    }

    data class ViewSettings(
        val duration: Duration,
        val gestures: List<Gesture>,
        val showType: ShowType
    )

    companion object {

        /**
         * Converted from dp once, when the companion object loads.
         */
        private val DEFAULT_MARGIN = 16.dpToPx
        private val TOP_MARGIN_OFFSET = 24.dpToPx

        /**
         * Release distances past which a CONSTANT toast hides instead of snapping back.
         */
        private val SWIPE_X_THRESHOLD = 64.dpToPx
        private val SWIPE_Y_THRESHOLD = 32.dpToPx
    }
}
