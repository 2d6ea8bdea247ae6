/*
 * Runs a draggable floating button in its own overlay window, plus a close target window that
 * slides up from the bottom while the button is dragged. Touch gestures go through ShowHandler,
 * which drives the State field: a drag or long press calls enterCloseState, moves then keep the
 * icon clamped inside positioningParams.draggingArea, and coming near the close target snaps the
 * icon onto it. Once the icon is snapped, moving past the close radius animates it back under the
 * finger. Window positions change only through WindowViewUtils on the views'
 * WindowManager.LayoutParams. show adds both windows, and removeViews, or the end of hideIcon's
 * animation, takes them down.
 */
package map.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat

import de.hdodenhof.circleimageview.CircleImageView
import app.ui.DeviceUtils
import app.window2.WindowViewUtils
import orderfilter.ColorResources
import app.tooltip.position.PositioningParams
import app.tooltip.position.ScreenOrientation
import ru.zennomex.driver.R
import app.camera4.TouchDragListener
import kotlin.math.hypot

class FloatingDriverButton(
    val context: Context,
    var positioningParams: PositioningParams
) {
    /**
     * Drag states: Idle at rest or after a tap, and Dragging after enterCloseState.
     * SnappingToClose and InCloseZone are set by the start and end of snapToClose's animation, and
     * LeavingCloseZone is set once the finger moves beyond getCloseRadius from the close target.
     */
    enum class State {
        InCloseZone, SnappingToClose, LeavingCloseZone, Dragging, Idle
    }

    private val resources = context.resources
    /**
     * Offset from the touch point to the icon centre, taken at each onDown, so a drag keeps the
     * icon where it was grabbed rather than jumping its centre under the finger.
     */
    private var dragOffset = Point(0, 0)
    private var isShowing = false
    /**
     * Icon centre at the moment snapToClose starts; startDragAnimation measures its 16 dp
     * pull-away threshold from here and refuses to move while this is null.
     */
    var touchStart: Point? = null
    /**
     * The three animator sets are kept so removeViews can cancel them along with their listeners.
     */
    private var positionAnimator: AnimatorSet? = null
    var snapAnimator: AnimatorSet? = null
    private var hideAnimator: AnimatorSet? = null
    /**
     * Reused by startDragAnimation: once both exist, later moves only retarget their values
     * instead of building a new set.
     */
    var xAnimator: ValueAnimator? = null
    var yAnimator: ValueAnimator? = null
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * Icon centre per screen orientation; show moves the icon to the entry for currentCorner and
     * falls back to positioningParams.startPosition when there is none.
     */
    val positionCache = mutableMapOf<ScreenOrientation, Point>()
    @SuppressLint("InflateParams")
    val iconView: View =
        LayoutInflater.from(context).inflate(R.layout.map_widget_floating_driver_app_button, null)
    @SuppressLint("InflateParams")
    val closeIconView: View =
        LayoutInflater.from(context).inflate(R.layout.map_widget_close_icon, null)
    /**
     * Shrunk by hideAnimation when a drag starts or a double tap is accepted as a drop.
     */
    val statusView = iconView.findViewById<View>(R.id.driverStatusView)
    val logoContainer = iconView.findViewById<FrameLayout>(R.id.logoLayout)
    val counterContainer = iconView.findViewById<FrameLayout>(R.id.counterLayout)
    val avatarContainer = iconView.findViewById<FrameLayout>(R.id.avatarLayout)
    val avatarImage = iconView.findViewById<CircleImageView>(R.id.avatarImage)
    val chatCounterView = iconView.findViewById<TextView>(R.id.chatCounterTextView)
    private val lazyInset = lazy { DeviceUtils.getNavigationBarHeight(context.resources) }
    /**
     * Initialized in declaration order, before the trailing init block that reads closeParams.y;
     * createAnchoredParams also writes iconParams itself.
     */
    private var iconParams = createAnchoredParams()
    private var closeParams = createInitialParams()
    val rightBound: Int
    private val leftBound: Int
    var screenBottom: Int
    var closeIconTop: Int
    /**
     * Read once from the display rotation at construction.
     */
    var currentCorner =
        ScreenOrientation.fromRotation(windowManager.defaultDisplay.rotation)
    var state: FloatingDriverButton.State
    var closeListener: MenuPositionListener? = null
    /**
     * Given the icon's window rect shrunk by the button margin on a double tap; returning true
     * counts as a drop and shrinks the status view.
     */
    var dropTargetFilter: ((Rect) -> Boolean)? = null
    var onShown: (() -> Unit)? = null
    var onHidden: (() -> Unit)? = null
    val gestureHelper = GestureDetectorCompat(context, ShowHandler())

    /**
     * The icon's gestures: drags, the double tap that drops it, and the single tap that, once no
     * second tap follows within SHOW_DELAY ms, shows the status (onShown; app.tasks.DispatchRunnable 18).
     */
    inner class ShowHandler : GestureDetector.SimpleOnGestureListener() {
            /** A single tap waits for its delay. */
            @JvmField var pending = false
            // Set by onDoubleTap and cleared when the second tap is released, so onLongPress can
            // tell a held second tap from a plain long press.
            private var doubleTapped = false
            // Set when the second tap of a double tap is held long; the next onDown while Idle
            // then starts a drag at once.
            private var pendingLongPressDrag = false
            @JvmField val handler = Handler(Looper.getMainLooper())
            // Records dragOffset on every down; it returns true and enters the drag only when a
            // held double tap was armed and the button is Idle.
            override fun onDown(event: MotionEvent): Boolean {
                var flag = false
                val point = WindowViewUtils.centerOf(iconView)
                dragOffset = Point(point.x - event.rawX.toInt(), point.y - event.rawY.toInt())
                if (pendingLongPressDrag) {
                    if (state == State.Idle) flag = true
                }
                if (flag) {
                    pendingLongPressDrag = false
                    enterCloseState()
                }
                return flag
            }

            // Routes each scroll step by state: the first one from Idle starts the drag, and later
            // ones move the icon, test the close radius or animate away from the close target.
            // While SnappingToClose the step is ignored and false is returned.
            override fun onScroll(from: MotionEvent, to: MotionEvent, dx: Float, dy: Float): Boolean {
                var flag: Boolean
                when (state) {
                    State.Idle -> {
                        enterCloseState()
                        flag = true
                    }

                    State.InCloseZone -> {
                        checkCloseZone(to)
                        flag = true
                    }

                    State.Dragging -> {
                        moveIcon(to)
                        flag = true
                    }

                    State.LeavingCloseZone -> flag = startDragAnimation(to)
                    else -> flag = false
                }
                return flag
            }

            // A second tap-up that arrives while the first one's delayed show is still queued is
            // handled as a double tap, so onShown does not fire for that pair.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                state = State.Idle
                if (pending) {
                    val handled = onDoubleTap(e)
                    doubleTapped = false
                    return handled
                }
                pending = true
                // A single tap counts only when no second tap follows in time
                handler.postDelayed({
                    pending = false
                    onShown?.invoke()
                }, SHOW_DELAY)

                return true
            }

            // Clears the queued single-tap show first, so a double tap does not also show the
            // status. The drop test uses the window rect inset by map_widget_button_real_margin on
            // each side, e.g. a 168 px square with a 24 px margin becomes 120 px.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                doubleTapped = true
                state = State.Idle
                handler.removeCallbacksAndMessages(null)
                pending = false
                val view = getViewRect(iconView)
                val margin = resources.getDimensionPixelSize(R.dimen.map_widget_button_real_margin)
                view.inset(margin, margin)
                val match = dropTargetFilter?.invoke(view) == true
                if (match) {
                    statusView.startAnimation(hideAnimation)
                }
                return match
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                // Releasing the second tap ends the double tap without a long press.
                if (e.actionMasked == MotionEvent.ACTION_UP) {
                    doubleTapped = false
                }
                return false
            }

            // A long press during a double tap only arms pendingLongPressDrag and does not drag
            // yet; otherwise a long press at rest starts the drag.
            override fun onLongPress(e: MotionEvent) {
                if (doubleTapped) {
                    doubleTapped = false
                    pendingLongPressDrag = true
                    return
                }

                if (state == State.Idle) {
                    enterCloseState()
                }

            }
    }

    /**
     * Straight-line distance in pixels, e.g. (0,0) to (3,4) gives 5.
     */
    fun distance(from: Point, to: Point): Float {
        return hypot((from.x - to.x).toDouble(), (from.y - to.y).toDouble()).toFloat()
    }

    @SuppressLint("RtlHardcoded")
    fun createBaseLayoutParams(): WindowManager.LayoutParams {
        var params = WindowManager.LayoutParams()
        params.format = PixelFormat.TRANSLUCENT
        params.flags =
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        params.type = getWindowType()
        params.gravity = 51
        return params
    }

    /**
     * Returns null while not showing. Otherwise it returns the icon's window rect, or the anchored
     * rect if the view is not attached, shrunk on each side by 35 dp when the avatar shows and by
     * ICON_OFFSET otherwise.
     */
    fun getBounds(): Rect? {
        var result: Rect? = null
        if (isShowing) {
            var view: Rect
            if (!iconView.isAttachedToWindow) {
                // createAnchoredParams also replaces iconParams, which show later passes to
                // addView.
                val params = createAnchoredParams()
                val x: Int = params.x
                val y: Int = params.y
                view = Rect(x, y, x + params.width, y + params.height)
            } else {
                view = getViewRect(iconView)
            }

            if (avatarContainer.visibility == View.VISIBLE) {
                view.inset(avatarInset, avatarInset)
            } else {
                val offset = WidgetDimens.ICON_OFFSET
                view.inset(offset, offset)
            }

            result = view
        }

        return result
    }

    /**
     * Close icon's starting window: a 48 dp square centred horizontally, with its top at the real
     * display height; e.g. 1080 px wide at 3x density gives width 144 and x = 540 - 72 = 468.
     */
    fun createInitialParams(): WindowManager.LayoutParams {
        var params = createBaseLayoutParams()
        params.width = DeviceUtils.dpToPx(48)
        params.height = params.width
        val size = Point()
        windowManager.defaultDisplay.getRealSize(size)
        params.x = size.x / 2 - params.width / 2
        params.y = size.y
        return params
    }

    /**
     * Icon window at the left edge of draggingArea, centred vertically in it; e.g. area top 200,
     * bottom 1000 and ICON_SIZE 168 give y = 600 - 84 = 516.
     */
    fun createAnchoredParams(): WindowManager.LayoutParams {
        var params = createBaseLayoutParams()
        params.height = WidgetDimens.ICON_SIZE
        params.width = params.height
        val area = positioningParams.draggingArea
        params.x = area.left
        params.y = area.centerY() - params.height / 2
        iconParams = params
        return params
    }

    /**
     * API 26 and up use the application overlay type, API 25 the phone type, and older releases
     * the toast type.
     */
    fun getWindowType(): Int {
        var retVal = 0
        if (Build.VERSION.SDK_INT >= 26) {
            retVal = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else if (Build.VERSION.SDK_INT == 25) {
            retVal = WindowManager.LayoutParams.TYPE_PHONE
        } else {
            retVal = WindowManager.LayoutParams.TYPE_TOAST
        }
        return retVal
    }

    /**
     * Turns a touch into the icon centre to move to: the touch plus dragOffset, pulled back so the
     * icon's rect stays inside draggingArea.
     */
    fun clampPosition(event: MotionEvent): Point {
        val point =
            Point(event.rawX.toInt() + dragOffset.x, event.rawY.toInt() + dragOffset.y)

        val area = positioningParams.draggingArea
        var left: Float
        var top2: Float
        var right: Float
        var bottom2: Float
        val result = WindowViewUtils.centerOf(iconView)
        // Shift from the current centre to the wanted one, applied to the current window rect
        // below.
        val direction = Point(point.x - result.x, point.y - result.y)
        var params = iconView.layoutParams as WindowManager.LayoutParams
        left = params.x.toFloat()
        top2 = params.y.toFloat()
        right = left + params.width
        bottom2 = top2 + params.height

        // Rect the icon would occupy after the move
        val moved = RectF(left, top2, right, bottom2)
        Matrix().let {
            it.setTranslate(direction.x.toFloat(), direction.y.toFloat())
            it.mapRect(moved)
        }
        left = moved.left
        top2 = moved.top
        right = moved.right
        bottom2 = moved.bottom

        // Each side holds how far the moved rect crosses that edge of the area, or 0; e.g. area
        // left 0 with moved left -20 gives left 20, and moved right 1100 against area right 1080
        // gives right 20.
        var clampi = Rect()
        clampi.left = if (left < area.left)
            Math.abs(area.left - left.toInt())
        else
            0

        clampi.top = if (top2 < area.top)
            Math.abs(area.top - top2.toInt())
        else
            0

        clampi.right = if (right > area.right)
            Math.abs(right.toInt() - area.right)
        else
            0

        clampi.bottom = if (bottom2 > area.bottom)
            Math.abs(bottom2.toInt() - area.bottom)
        else
            0

        // Pushes the point back by the overshoot: left and top add, right and bottom subtract, so
        // the example above moves x right by 20 or left by 20.
        return Point(point.x + clampi.left - clampi.right, point.y + clampi.top - clampi.bottom)
    }

    /**
     * Measures the finger from the close icon's centre, shifted by ICON_OFFSET on both axes; past
     * getCloseRadius the state becomes LeavingCloseZone, and true is returned either way.
     */
    fun checkCloseZone(event: MotionEvent): Boolean {
        var inset: Int = WidgetDimens.ICON_OFFSET
        var point: Point = WindowViewUtils.centerOf(closeIconView)
        point.x += inset
        point.y += inset
        if (distance(point, Point(event.rawX.toInt(), event.rawY.toInt())) > getCloseRadius()) {
            state = State.LeavingCloseZone
        }

        return true
    }

    /**
     * One Dragging step: moves to the clamped centre, then starts the snap once the icon centre
     * falls within the close radius.
     */
    fun moveIcon(event: MotionEvent): Boolean {
        var point: Point = clampPosition(event)
        WindowViewUtils.moveCenterTo(iconView, point, windowManager)
        if (isNearClose()) {
            snapToClose(iconView)
        }

        return true
    }

    /**
     * Leaves the close target only once the finger is at least 16 dp from touchStart; before that,
     * or when touchStart is null, it moves nothing and returns false.
     */
    fun startDragAnimation(event: MotionEvent): Boolean {
        var result: Boolean = true
        if (touchStart == null || distance(touchStart!!, Point(event.rawX.toInt(), event.rawY.toInt())) < DeviceUtils.dpToPx(
                16
            )
        ) {
            result = false
        }

        if (result) {
            var point: Point = clampPosition(event)
            var lParams: WindowManager.LayoutParams = iconParams
            var center: Point = WindowViewUtils.centerOf(iconView)
            state = FloatingDriverButton.State.LeavingCloseZone
            // Once both animators exist they are retargeted from the current window position to
            // the new top-left, which is the clamped centre minus half the window size.
            if (xAnimator != null && yAnimator != null) {
                xAnimator?.setIntValues(lParams.x, point.x - lParams.width / 2)
                yAnimator?.setIntValues(lParams.y, point.y - lParams.height / 2)
            } else {
                xAnimator = WindowViewUtils.animateHorizontal(
                    iconView,
                    point.x - center.x,
                    windowManager
                )
                yAnimator = WindowViewUtils.animateVertical(
                    iconView,
                    point.y - center.y,
                    windowManager
                )
                // A 300 ms accelerating set moves both axes together, with
                // ResetAnimationEndListener attached.
                positionAnimator = AnimatorSet()
                positionAnimator?.setDuration(300)
                positionAnimator?.interpolator = accelerateInterpolator
                positionAnimator?.playTogether(xAnimator, yAnimator)
                positionAnimator?.addListener(ResetAnimationEndListener(this))
                positionAnimator?.start()
            }
        }

        return result
    }

    /**
     * Slides the close icon back to screenBottom and moves the icon vertically by leftBound over
     * 300 ms. When the set ends, onHidden is called and both windows are removed; the state
     * becomes Idle at once.
     */
    fun hideIcon() {
        val set = AnimatorSet()
        set.setDuration(300)
        set.setInterpolator(decelerateInterpolator)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                onHidden?.invoke()
                removeViews()
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        set.playTogether(
            createCloseHideAnimator(),
            WindowViewUtils.animateVertical(iconView, leftBound, windowManager)
        )
        // Listeners go before cancel because cancelling calls onAnimationEnd, which would
        // otherwise fire onHidden and removeViews for the replaced set.
        hideAnimator?.removeAllListeners()
        hideAnimator?.cancel()
        hideAnimator = set
        set.start()
        state = FloatingDriverButton.State.Idle
    }

    /**
     * Moves by screenBottom minus the close window's current y, so it lands on its starting y from
     * any point, e.g. y 1998 with screenBottom 2340 moves down by 342.
     */
    fun createCloseHideAnimator(): Animator {
        var params: WindowManager.LayoutParams =
            closeIconView.layoutParams as WindowManager.LayoutParams
        var bottomDiff: Int = screenBottom - params.y
        var animator: Animator = WindowViewUtils.animateVertical(
            closeIconView,
            bottomDiff,
            windowManager
        )
        animator.setDuration(300)
        animator.setInterpolator(decelerateInterpolator)
        return animator
    }

    /**
     * Starts a drag: the state becomes Dragging, the close icon slides from its current y up to
     * closeIconTop in 300 ms, closeListener is told, and the status view shrinks away.
     */
    fun enterCloseState(): Boolean {
        state = FloatingDriverButton.State.Dragging
        val y: Int = (closeIconView.layoutParams as WindowManager.LayoutParams).y
        val cb = WindowViewUtils.animateVertical(closeIconView, closeIconTop - y, windowManager)
        cb.setDuration(300)
        cb.setInterpolator(decelerateInterpolator)
        cb.start()
        closeListener?.onButtonDragged()
        statusView.startAnimation(hideAnimation)
        return true
    }

    /**
     * Animates the view's centre onto the close icon with a 300 ms bounce; the state is
     * SnappingToClose from the start and InCloseZone at the end, when onScroll resumes checking
     * the radius.
     */
    fun snapToClose(view: View) {
        var leftBound: Point = WindowViewUtils.centerOf(view)
        val window: Point = WindowViewUtils.centerOf(closeIconView)
        // Uses closeIconTop, not the close window's current y, so the target is its resting place
        // even while enterCloseState's slide is still running.
        window.y = closeIconTop + closeIconView.height / 2
        touchStart = leftBound
        snapAnimator?.cancel()
        snapAnimator = AnimatorSet()
        snapAnimator?.setDuration(300)
        snapAnimator?.setInterpolator(bounceInterpolator)
        snapAnimator?.playTogether(
            WindowViewUtils.animateHorizontal(view, window.x - leftBound.x, windowManager),
            WindowViewUtils.animateVertical(view, window.y - leftBound.y, windowManager)
        )
        snapAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                state = FloatingDriverButton.State.InCloseZone
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
                state = FloatingDriverButton.State.SnappingToClose
            }
        })
        snapAnimator?.start()
    }

    /**
     * Snap and release radius: half the close icon's height, plus 64 dp, plus half the icon's
     * height; e.g. heights 144 and 168 at 3x density give 72 + 192 + 84 = 348 px.
     */
    fun getCloseRadius(): Int {
        val well = closeDistance
        val radius = closeIconView.height / 2 + well
        return radius + iconParams.height / 2
    }

    /**
     * Window rect built from the layout params' x, y, width and height, not from an on-screen
     * lookup.
     */
    fun getViewRect(view: View): Rect {
        val params = view.layoutParams as WindowManager.LayoutParams
        val x: Int = params.x
        val y: Int = params.y
        return Rect(x, y, x + params.width, y + params.height)
    }

    /**
     * Compares the two current centres, so the close icon counts wherever its slide has reached.
     */
    fun isNearClose(): Boolean {
        val result = WindowViewUtils.centerOf(iconView)
        return distance(
            result,
            WindowViewUtils.centerOf(closeIconView)
        ) < getCloseRadius()
    }

    fun moveTo(center: Point) {
        WindowViewUtils.moveCenterTo(iconView, center, windowManager)
    }

    /**
     * Does nothing unless showing, so repeated calls never remove a window twice; listeners are
     * stripped before cancelling so no end callback, such as hideIcon's, runs again.
     */
    fun removeViews() {
        if (isShowing) {
            listOf(positionAnimator, hideAnimator, snapAnimator).forEach {
                it?.removeAllListeners()
                it?.cancel()
            }
            windowManager.removeView(iconView)
            windowManager.removeView(closeIconView)
            isShowing = false
        }
    }

    /**
     * Does nothing unless ColorResources.isEnabled(context) is true; otherwise it clears any
     * earlier windows first so neither view is added twice.
     */
    fun show(dragStateFilter: ((Rect) -> Boolean)? = null, index: Int = 0) {
        if (ColorResources.isEnabled(context)) {
            removeViews()
            isShowing = true
            // Kept invisible while the window is added and moved, so it does not appear at the
            // anchored spot first.
            iconView.visibility = View.INVISIBLE
            windowManager.addView(iconView, iconParams)
            windowManager.addView(closeIconView, closeParams)
            val point = positionCache.get(currentCorner)
            WindowViewUtils.moveCenterTo(
                iconView,
                point ?: positioningParams.startPosition,
                windowManager
            )
            iconView.visibility = View.VISIBLE
            getViewRect(iconView).inset(
                WidgetDimens.ICON_OFFSET,
                WidgetDimens.ICON_OFFSET
            )

        }
    }

    companion object {
        /** How long a single tap waits for a second one, in ms. */
        const val SHOW_DELAY = 600L

        /**
         * Inset used by getBounds when the avatar is shown.
         */
        private val avatarInset = DeviceUtils.dpToPx(35)
        /**
         * Extra reach added to getCloseRadius.
         */
        private val closeDistance = DeviceUtils.dpToPx(64)
        private val decelerateInterpolator = DecelerateInterpolator()
        private val bounceInterpolator = BounceInterpolator()
        private val accelerateInterpolator = AccelerateInterpolator()

        val showAnimation =
            ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
                .apply {
                    duration = 150
                    interpolator = androidx.interpolator.view.animation.LinearOutSlowInInterpolator()
                    fillAfter = true
                }

        /**
         * Shrinks to nothing around the view centre in 150 ms; fillAfter keeps the view shrunk
         * after it ends.
         */
        private val hideAnimation =
            ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
                .apply {
                    duration = 150
                    interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
                    fillAfter = true

                }
    }

    /**
     * Clips the icon to a circle inset by ICON_OFFSET inside the ICON_SIZE square.
     */
    class OvalOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val inset = WidgetDimens.ICON_OFFSET
            val size = WidgetDimens.ICON_SIZE
            outline.setOval(inset, inset, size - inset, size - inset)
        }
    }

    /**
     * Runs after all property initializers above, so closeParams is ready. With a 126 px
     * navigation bar at 3x density, x = 72 + 126 = 198, rightBound = 198 + 144 = 342, leftBound =
     * 198 + ICON_SIZE, and closeIconTop is screenBottom minus 342.
     */
    init {
        this.state = FloatingDriverButton.State.Idle
        val inset: Int = lazyInset.value
        var insetInt: Int = DeviceUtils.dpToPx(24)
        val x = insetInt + inset
        insetInt = DeviceUtils.dpToPx(48)
        rightBound = x + insetInt
        insetInt = WidgetDimens.ICON_SIZE
        leftBound = x + insetInt
        screenBottom = closeParams.y
        closeIconTop = screenBottom - rightBound
        // Raw touches on the icon go to a TouchDragListener built with this button.
        iconView.setOnTouchListener(TouchDragListener(this))
        iconView.outlineProvider = OvalOutlineProvider()
    }


}
