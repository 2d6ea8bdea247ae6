package ru.zennomex.driver.wilhelm.design.system.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.customview.widget.ViewDragHelper
import app.bottomsheet.BottomSheetFragment
import interpolation.SheetInterpolator
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import app.sheet2.SheetAnimatorUpdateListener
import app.sheet2.SheetDimens
import app.sheet2.getScreenBounds
import belvirex.StyleableAttributes

/**
 * A [CoordinatorLayout.Behavior] that turns its child view into a bottom sheet which can rest in the
 * [State.INITIAL], [State.EXPANDED], [State.COLLAPSED] and [State.HIDDEN] states.
 *
 * Use [from] to obtain the behavior attached to a view.
 *
 * @param V The View class for this behavior
 */
class WilhelmBottomSheetBehavior<V : View> : CoordinatorLayout.Behavior<V> {

  private var velocityTracker: VelocityTracker? = null
  private var activePointerId = 0
  private var initialTouchY = 0
  private var childScrolled = false
  private var isAnimating = false
  private var pendingLayout = false

  private var stateAnimator: Animator? = null
  private val viewDragCallback: ViewDragHelper.Callback = object : ViewDragHelper.Callback() {
    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
      if (state == State.DRAGGING) {
        return false
      }
      // A gesture that began on a cached scrolling child is left to nested scrolling and never
      // captured.
      if (childScrolled) {
        return false
      }
      if (state == State.EXPANDED && activePointerId == pointerId) {
        val children = childRefs
        val childCanScrollUp = children.any {
          it.get()?.canScrollVertically(-1) == true
        }
        if (childCanScrollUp) {
          return false
        }
      }
      return viewRef != null && viewRef!!.get() === child
    }

    override fun onViewPositionChanged(
      changedView: View,
      left: Int,
      top: Int,
      dx: Int,
      dy: Int,
    ) {
      dispatchOnSlide(top)
    }

    override fun onViewDragStateChanged(state: Int) {
      if (state == ViewDragHelper.STATE_DRAGGING) {
        setStateInternal(State.DRAGGING)
      }
    }

    override fun onViewReleased(
      releasedChild: View,
      xvel: Float,
      yvel: Float,
    ) {
      var top: Int
      var targetState: State
      top = when (lastStableState) {
        State.EXPANDED -> {
          // Velocity is ignored. A sheet released less than SNAP_THRESHOLD below expanded goes
          // back to expanded, and one released lower collapses.
          if (releasedChild.top - getExpandedOffset() < SNAP_THRESHOLD) {
            targetState = State.EXPANDED
            getExpandedOffset()
          } else {
            targetState = State.COLLAPSED
            collapsedOffset
          }
        }
        State.COLLAPSED -> {
          // Pulling up at least MIN_COLLAPSE_DISTANCE from collapsed expands. A release below
          // collapsed gives a negative distance and stays collapsed.
          if (collapsedOffset - releasedChild.top < MIN_COLLAPSE_DISTANCE) {
            targetState = State.COLLAPSED
            collapsedOffset
          } else {
            targetState = State.EXPANDED
            getExpandedOffset()
          }
        }
        State.INITIAL -> {
          // Within SNAP_THRESHOLD either way of the initial offset stays INITIAL. Otherwise the
          // release direction picks expanded or collapsed.
          if (Math.abs(releasedChild.top - initialOffset) < SNAP_THRESHOLD) {
            targetState = State.INITIAL
            initialOffset
          } else if (releasedChild.top - initialOffset < 0) {
            targetState = State.EXPANDED
            getExpandedOffset()
          } else {
            targetState = State.COLLAPSED
            collapsedOffset
          }
        }
        else -> {
          // If the last stable state is HIDDEN, the sheet is left where it was released.
          return
        }
      }
      // Collapsing turns into hiding only with skipCollapsed, hideable and a zero peek height. top
      // = parentHeight places the sheet just below the parent.
      if (targetState == State.COLLAPSED && skipCollapsed && hideable && peekHeight == 0) {
        targetState = State.HIDDEN
        top = parentHeight
      }
      settle(
        releasedChild,
        targetState,
        top,
        true,
      )
    }

    override fun clampViewPositionVertical(
      child: View,
      top: Int,
      dy: Int,
    ): Int {
      // Drag range is expanded offset to collapsed, or to the parent bottom when hideable.
      return MathUtils.clamp(
        top,
        getExpandedOffset(),
        if (hideable) parentHeight else collapsedOffset,
      )
    }

    override fun clampViewPositionHorizontal(
      child: View,
      left: Int,
      dx: Int,
    ): Int {
      return child.left
    }

    override fun getViewVerticalDragRange(child: View): Int {
      return if (hideable) {
        parentHeight
      } else {
        collapsedOffset
      }
    }
  }

  var touchMode = BottomSheetFragment.UserTouchMode.ENABLED
  private var hideable = false
  var skipCollapsed = false
  var headerView: ScreenHeaderView? = null

  enum class State {
    /* Dragging the bottom sheet. */
    DRAGGING,

    /* Settling towards a stable position. */
    SETTLING,

    /* Expanded to the maximum allowed height. This is dependent on [fitToContents] and [expandedOffset]. */
    EXPANDED,

    /* Collapsed to the resting height aka "peek height". See [setPeekHeight]. */
    COLLAPSED,

    /* Invisible. Distinct from [COLLAPSED] in that it doesn't display anything on screen. */
    HIDDEN,

    /* Initial position of the bottom sheet. This is dependent on [peekHeightMode]. */
    INITIAL,
  }

  val callbacks = CallbackRegistry()
  private var fitToContents = true
  private var peekHeightAuto = false
  var peekHeight = 0
  private var expandedOffset = 0
  private var fitToContentsOffset = 0
  private var collapsedOffset = 0
  var topMargin = 0
    private set
  private var initialOffset = 0
  enum class PeekHeightMode {
    FIT_CONTENTS,
    FULL_HEIGHT,
    HEIGHT_FRACTION,
  }
  var peekHeightMode = PeekHeightMode.FIT_CONTENTS
  var peekHeightRatio = 0.7F
  var state = State.INITIAL
    private set
  private var lastStableState = State.INITIAL
  /**
   * Weak references so cached scrolling children don't keep removed views alive.
   */
  private val childRefs = ArrayList<WeakReference<View>>()

  private var viewDragHelper: ViewDragHelper? = null
  private var ignoreEvents = false
  private var lastNestedScrollDy = 0
  private var nestedScrollPending = false

  private var parentWidth = 0
  private var parentHeight = 0

  var viewRef: WeakReference<V>? = null

  /**
   * Default constructor for inflating BottomSheetBehaviors from layout.
   * @param context The [Context].
   * @param attributeSet The [AttributeSet].
   */
  constructor(
    context: Context,
    attributeSet: AttributeSet,
  ) : super(
    context,
    attributeSet,
  ) {
    val a = context.obtainStyledAttributes(attributeSet, StyleableAttributes.BottomSheetBehavior_Layout)
    // A missing attribute gives -1, which selects the auto peek height.
    setPeekHeight(a.getDimensionPixelSize(5, -1), false)
    setHideable(a.getBoolean(2, false))
    fitToContents = a.getBoolean(1, true)
    if (viewRef != null) {
      calculateCollapsedOffset()
    }
    val offset = a.getInt(0, 0)
    // A negative attribute throws IllegalArgumentException and fails inflation.
    require(offset >= 0) { "offset must be greater than or equal to 0" }
    expandedOffset = offset
    // 0 and 2 are named. Any other value, including 1, means FULL_HEIGHT.
    peekHeightMode = when (a.getInt(4, 0)) {
      0 -> PeekHeightMode.FIT_CONTENTS
      2 -> PeekHeightMode.HEIGHT_FRACTION
      else -> PeekHeightMode.FULL_HEIGHT
    }
    peekHeightRatio = a.getFloat(3, 0.7F)
    a.recycle()
  }

  private fun calculateCollapsedOffset() {
    val height: Int = if (peekHeightAuto) {
      // The auto peek height leaves a 16:9 area of the parent's width above the sheet, but is at
      // least MIN_PEEK_HEIGHT. For a 1080 x 2000 parent, 1080 * 9 / 16 = 607 in integer math, so
      // the height is 1393.
      max(MIN_PEEK_HEIGHT, parentHeight - parentWidth * 9 / 16)
    } else {
      peekHeight
    }
    collapsedOffset =
      if (fitToContents) max(parentHeight - height, fitToContentsOffset) else parentHeight - height
  }

  /**
   * Notifies the callbacks that the state of the bottom sheet was changed
   */
  fun notifyStateChanged() {
    val sheet = viewRef?.get() ?: return
    callbacks.iterate {
      onStateChanged(sheet, state)
    }
  }

  /**
   * Dispatches slide event that indicates bottomSheet's position overall
   * @param top current top of bottomSheet
   */
  internal fun dispatchOnSlide(top: Int) {
    val bottomSheet = viewRef?.get()
    if (bottomSheet != null && callbacks.callbackList.isNotEmpty()) {
      val slideOffsetBase = collapsedOffset
      // Above the collapsed offset the fraction is scaled by the collapsed-to-expanded distance,
      // below it by the collapsed-to-parent-bottom distance, so 1 is expanded, 0 is collapsed and
      // -1 is the parent bottom. With parentHeight 2000, collapsedOffset 1500 and expanded offset
      // 500, top 1000 gives (1500 - 1000) / 1000 = 0.5 and top 1750 gives (1500 - 1750) / 500 =
      // -0.5.
      val slideVerticalOffset = if (top > slideOffsetBase) parentHeight - slideOffsetBase else slideOffsetBase - getExpandedOffset()
      // A zero range would make the division below undefined, so a tiny divisor is used instead.
      val slideOffset = if (slideVerticalOffset != 0) slideVerticalOffset.toFloat() else 0.0001F
      val slideFraction = (collapsedOffset - top).toFloat() / slideOffset
      callbacks.iterate {
        onSlide(bottomSheet, slideFraction)
      }
    }
  }

  /**
   * Recursively search for nested scrolling children from view
   * @param view potential child
   */
  private fun findScrollingChildren(view: View): List<View> {
    val list = ArrayList<View>()
    // The search stops at the first nested-scrolling view on each branch, so scrollers inside it
    // are not collected. The list is empty when there are none.
    if (ViewCompat.isNestedScrollingEnabled(view)) {
      list.add(view)
      return list
    } else if (view is ViewGroup) {
      val childCount = view.childCount
      if (childCount > 0) {
        for (i in 0 until childCount) {
          list.addAll(findScrollingChildren(view.getChildAt(i)))
        }
      }
    }
    return list
  }

  /**
   * Returns the top offset of the bottom sheet in the expanded state.
   */
  private fun getExpandedOffset(): Int {
    return if (fitToContents) fitToContentsOffset else expandedOffset
  }

  /**
   * Returns the offset for the supplied (stable) sheet state.
   * @param state [State]
   */
  fun getStateOffset(state: State): Int {
    return when {
      state == State.COLLAPSED -> collapsedOffset
      state == State.EXPANDED -> getExpandedOffset()
      // HIDDEN is accepted only while hideable. DRAGGING and SETTLING always throw.
      hideable && state == State.HIDDEN -> parentHeight
      state == State.INITIAL -> initialOffset
      else -> throw IllegalArgumentException("Illegal state argument: $state")
    }
  }

  /**
   * Returns if a bottomsheet can be dragged or not
   */
  private fun isDraggable(): Boolean {
    // Only ENABLED lets nested scrolling move the sheet; ONLY_SCREEN_HEADER blocks it.
    return touchMode == BottomSheetFragment.UserTouchMode.ENABLED
  }

  /**
   * Adds the supplied `callback` to the list of listeners that will be notified of changes to this bottomsheet.
   * @param callback The callback to add.
   */
  fun addCallback(callback: BottomSheetCallback) {
    if (callbacks.isDispatching) {
      if (!callbacks.pendingAddition.contains(callback)) {
        callbacks.pendingAddition.add(callback)
      }
    } else {
      if (!callbacks.callbackList.contains(callback)) {
        callbacks.callbackList.add(callback)
      }
    }
  }

  /**
   * Removes the supplied `callback` from the list of listeners that will be notified of changes to this bottomsheet.
   * @param callback The callback to remove.
   */
  fun removeCallback(callback: BottomSheetCallback) {
    if (callbacks.isDispatching) {
      callbacks.pendingRemoval.add(callback)
    } else {
      callbacks.callbackList.remove(callback)
    }
  }

  /**
   * Sets whether this bottom sheet can hide when it is swiped down.
   * @param hideable `true` to make this bottom sheet hideable.
   */
  fun setHideable(hideable: Boolean) {
    this.hideable = hideable
    // Turning hiding off while hidden brings the sheet back to collapsed.
    if (!hideable && state == State.HIDDEN) {
      setState(State.COLLAPSED)
    }
  }

  /** The state, for [restoreState] after the sheet's fragment is recreated. */
  fun saveState() = Bundle().apply { putString("state", state.name) }

  /** A sheet saved while moving comes back collapsed. */
  fun restoreState(saved: Bundle) {
    val restored = State.valueOf(saved.getString("state") ?: return)
    state = if (restored == State.DRAGGING || restored == State.SETTLING) State.COLLAPSED else restored
    lastStableState = state
  }

  /**
   * Sets the height of the bottom sheet when it is collapsed while optionally animating between the old height and the
   * new height.
   * @param height The height of the collapsed bottom sheet in pixels, or -1 to
   * configure the sheet to peek automatically at 16:9 ratio keyline.
   * @param animate Whether to settle to the new height instead of requesting a layout.
   */
  fun setPeekHeight(
    height: Int,
    animate: Boolean,
  ) {
    val layoutRequested: Boolean
    // -1 requests an automatic peek height
    if (height == -1) {
      if (!peekHeightAuto) {
        peekHeightAuto = true
        layoutRequested = true
      } else {
        layoutRequested = false
      }
    } else if (peekHeightAuto || peekHeight != height) {
      peekHeightAuto = false
      // Negative heights other than -1 become 0.
      peekHeight = max(0, height)
      layoutRequested = true
    } else {
      layoutRequested = false
    }
    if (layoutRequested && viewRef != null) {
      calculateCollapsedOffset()
      // Only a collapsed sheet reacts at once. Other states use the new collapsed offset at the
      // next layout or settle.
      if (state == State.COLLAPSED) {
        viewRef?.get()?.let {
          if (animate) {
            settleToState(state)
          } else {
            it.requestLayout()
          }
        }
      }
    }
  }

  /**
   * Sets the state of the bottom sheet. The bottom sheet will settle to that state.
   * @param state The state to settle to.
   */
  fun setState(state: State) {
    if (state == this.state) {
      return
    }
    // Before the first layout the state is only recorded. Nothing moves and no callback fires;
    // onLayoutChild places the sheet from it.
    if (viewRef == null) {
      this.state = state
      if (state in SETTLE_STATES) {
        this.lastStableState = state
      }
      return
    }
    settleToState(state)
  }

  private fun setStateInternal(state: State) {
    // Repeating a state is a no-op, so callbacks fire once per change and only after the view is
    // known.
    if (this.state == state) {
      return
    }
    this.state = state
    if (state in SETTLE_STATES) {
      lastStableState = this.state
    }
    if (viewRef == null) {
      return
    }
    notifyStateChanged()
  }

  /**
   * Animates the bottom sheet to the supplied state with a [ValueAnimator].
   * @param targetState The state to animate to.
   * @param animationDuration The duration of the animation in milliseconds.
   * @param interpolator The interpolator of the animation.
   */
  @JvmOverloads
  fun animateToState(
    targetState: State,
    animationDuration: Long = 300L,
    interpolator: Interpolator = DEFAULT_INTERPOLATOR
  ) {
    if (targetState == state) {
      return
    }
    if (viewRef == null) {
      state = targetState
      if (state in SETTLE_STATES) {
        lastStableState = state
      }
      return
    }
    val child = viewRef?.get() ?: return
    val parent = child.parent
    // While the parent has a pending layout, the animation is posted so the offsets are read after
    // that layout.
    if (
      parent != null &&
        parent.isLayoutRequested &&
        ViewCompat.isAttachedToWindow(child)
    ) {
      child.post {
        startAnimation(
          bottomSheet = child,
          finalState = targetState,
          animationDuration = animationDuration,
          animationInterpolator = interpolator,
        )
      }
    } else {
      startAnimation(
        bottomSheet = child,
        finalState = targetState,
        animationDuration = animationDuration,
        animationInterpolator = interpolator,
      )
    }
  }

  fun setTopMargin(marginPx: Int) {
    require(marginPx >= 0) { "marginPx must be greater than or equal to 0" }
    topMargin = marginPx
  }

  /**
   * Settles the current bottom sheet state to the supplied state. This should be used to settle to a stable state
   * (INITIAL, COLLAPSED, EXPANDED, HIDDEN).
   * @param state The state to settle to.
   */
  private fun settleToState(state: State) {
    val child = viewRef?.get() ?: return
    val parent = child.parent
    // Same deferral as animateToState, so getStateOffset sees fresh offsets.
    if (
      parent != null &&
      parent.isLayoutRequested &&
      ViewCompat.isAttachedToWindow(child)
    ) {
      val finalState = state
      child.post {
        settle(
          view = child,
          state = finalState,
          top = getStateOffset(finalState),
          stateSettled = false,
        )
      }
    } else {
      settle(
        view = child,
        state = state,
        top = getStateOffset(state),
        stateSettled = false,
      )
    }
  }

  private fun startAnimation(
    bottomSheet: View,
    finalState: State,
    animationDuration: Long,
    animationInterpolator: Interpolator,
  ) {
    // A request during a running animation is dropped, not retargeted. A detached sheet gets no
    // animation and no state change.
    if (isAnimating || !ViewCompat.isAttachedToWindow(bottomSheet)) {
      return
    }
    val detachListener = object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        // No-op.
      }

      // Cancels the running animation when the sheet leaves the window, and removes this
      // listener.
      override fun onViewDetachedFromWindow(v: View) {
        bottomSheet.removeOnAttachStateChangeListener(this)
        stateAnimator?.cancel()
      }
    }
    if (ViewCompat.isAttachedToWindow(bottomSheet)) {
      bottomSheet.addOnAttachStateChangeListener(detachListener)
    } else {
      stateAnimator?.cancel()
    }
    stateAnimator?.cancel()
    isAnimating = true
    val animatedValues = intArrayOf(
      bottomSheet.top,
      getStateOffset(finalState),
    )
    val intRef = Ref.IntRef()
    intRef.element = bottomSheet.top
    stateAnimator = ValueAnimator.ofInt(
      animatedValues[0],
      animatedValues[1],
    ).also { valueAnimator ->
      valueAnimator.duration = animationDuration
      valueAnimator.interpolator = animationInterpolator
      valueAnimator.addUpdateListener(
        SheetAnimatorUpdateListener(
          intRef,
          bottomSheet,
          this,
          finalState,
        ),
      )
      valueAnimator.addListener(
        object : Animator.AnimatorListener {
          override fun onAnimationStart(animation: Animator) {
            // No-op.
          }

          override fun onAnimationEnd(animation: Animator) {
            bottomSheet.removeOnAttachStateChangeListener(detachListener)
            isAnimating = false
            setStateInternal(finalState)
            if (pendingLayout) {
              pendingLayout = false
              viewRef?.get()?.requestLayout()
            }
            stateAnimator = null
          }

          // A cancelled animator also calls onAnimationEnd, so isAnimating and the final state are
          // still updated there.
          override fun onAnimationCancel(animation: Animator) {
            stateAnimator = null
          }

          override fun onAnimationRepeat(animation: Animator) {
            // No-op.
          }
        },
      )
      valueAnimator.start()
    }
  }

  /**
   * Settle the sheet to the supplied top coordinate with the [ViewDragHelper]. If it can't settle, the state is
   * set right away.
   * @param state The state to settle to.
   * @param stateSettled `true` to settle the captured view, `false` to smoothly slide the view.
   */
  fun settle(
    view: View,
    state: State,
    top: Int,
    stateSettled: Boolean,
  ) {
    val shouldSettle: Boolean = if (stateSettled) {
      // settleCapturedViewAt needs a view captured by a drag. smoothSlideViewTo can move any
      // child. If neither starts (no helper, or already at top), the state is set at once.
      viewDragHelper != null && viewDragHelper!!.settleCapturedViewAt(view.left, top)
    } else {
      viewDragHelper != null && viewDragHelper!!.smoothSlideViewTo(view, view.left, top)
    }
    if (shouldSettle == true) {
      setStateInternal(State.SETTLING)
      // One SettleRunnable is reused. Its target state is overwritten on each settle, and isPosted
      // keeps it from being posted twice.
      if (settleRunnable == null) {
        // If the singleton SettleRunnable instance has not been instantiated, create it.
        settleRunnable = SettleRunnable(view, state)
      }
      // If the SettleRunnable has not been posted, post it with the correct state.
      if (settleRunnable != null) {
        // Update the Settlable target state before posting.
        settleRunnable?.targetState = state
        if (!settleRunnable!!.isPosted) {
          // Post if it has not been posted before.
          ViewCompat.postOnAnimation(view, settleRunnable!!)
          settleRunnable!!.isPosted = true
        }
      }
    } else {
      setStateInternal(state)
    }
  }

  private var settleRunnable: SettleRunnable? = null

  /**
   * Returns whether the touch `event` may be handled for the current [touchMode].
   */
  private fun isTouchAllowed(event: MotionEvent): Boolean {
    val rawX: Int = event.rawX.roundToInt()
    val rawY: Int = event.rawY.roundToInt()
    return when (touchMode) {
      BottomSheetFragment.UserTouchMode.ENABLED -> true
      BottomSheetFragment.UserTouchMode.DISABLED -> false
      BottomSheetFragment.UserTouchMode.ONLY_SCREEN_HEADER -> {
        // rawX/rawY are screen coordinates, matching getScreenBounds. Once dragging, touches
        // anywhere are allowed so a drag started on the header can leave it. A null header allows
        // only an ongoing drag.
        headerView?.titleBox?.getScreenBounds()?.contains(rawX, rawY) == true || state == State.DRAGGING
      }
    }
  }

  /**
   * Callback for monitoring events about bottom sheets.
   */
  abstract class BottomSheetCallback {
    /**
     * Called when the bottom sheet changes its state.
     * @param bottomSheet The bottom sheet view.
     * @param newState The new state.
     */
    abstract fun onStateChanged(
      bottomSheet: View,
      newState: State,
    )

    /**
     * Called when the bottom sheet is being dragged.
     * @param bottomSheet The bottom sheet view.
     * @param slideOffset The new offset of this bottom sheet within its range, from collapsed at 0 to expanded at 1.
     */
    abstract fun onSlide(
      bottomSheet: View,
      slideOffset: Float,
    )

    /**
     * Called on a state transition. Does nothing by default.
     * @param from The initial state.
     * @param to The final state.
     */
    open fun onStateTransition(
      status: Int,
      from: State,
      to: State,
    ) {
    }
  }

  /**
   * Continues the [ViewDragHelper] settling on each animation frame and sets the target state once it is done.
   *
   * @see ViewDragHelper.continueSettling
   */
  inner class SettleRunnable
  internal constructor(
    val view: View,
    var targetState: State,
  ) : Runnable {

    var isPosted = false
    override fun run() {
      // Keeps stepping every animation frame until the helper stops settling, then publishes the
      // target state.
      if (viewDragHelper != null && viewDragHelper!!.continueSettling(true)) {
        ViewCompat.postOnAnimation(view, this)
      } else {
        setStateInternal(targetState)
      }
      isPosted = false
    }
  }

  override fun onAttachedToLayoutParams(params: CoordinatorLayout.LayoutParams) {
    // Dropping the view and helper makes the next onLayoutChild rebuild them for the new child.
    viewRef = null
    viewDragHelper = null
  }

  override fun onDetachedFromLayoutParams() {
    viewRef = null
    viewDragHelper = null
  }

  override fun onInterceptTouchEvent(
    parent: CoordinatorLayout,
    child: V,
    event: MotionEvent,
  ): Boolean {
    if (!isTouchAllowed(event = event)) {
      return false
    }
    // A hidden sheet ignores the rest of the gesture until UP or CANCEL clears ignoreEvents.
    if (!child.isShown) {
      ignoreEvents = true
      return false
    }
    val action: Int = event.actionMasked
    // Record the velocity
    if (action == MotionEvent.ACTION_DOWN) {
      activePointerId = MotionEvent.INVALID_POINTER_ID
      if (velocityTracker != null) {
        velocityTracker?.recycle()
        velocityTracker = null
      }
    }
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain()
    }
    velocityTracker?.addMovement(event)
    when (action) {
      MotionEvent.ACTION_UP -> {
        childScrolled = false
        activePointerId = MotionEvent.INVALID_POINTER_ID
        if (ignoreEvents) {
          ignoreEvents = false
          return false
        }
      }
      MotionEvent.ACTION_CANCEL -> {
        childScrolled = false
        activePointerId = MotionEvent.INVALID_POINTER_ID
        if (ignoreEvents) {
          ignoreEvents = false
          return false
        }
      }
      MotionEvent.ACTION_DOWN -> {
        val initialX: Int = event.x.toInt()
        initialTouchY = event.y.toInt()

        // Only intercept nested scrolling events here if the view not being moved by the
        // ViewDragHelper.
        if (state != State.SETTLING) {
          // Not while settling, so a DOWN on a scroller during a settle can still be captured.
          if (childRefs.any {
              it.get()?.let { childRef ->
                parent.isPointInChildBounds(childRef, initialX, initialTouchY)
              } == true
            }
          ) {
            activePointerId = event.getPointerId(event.actionIndex)
            childScrolled = true
          }
        }
        // A gesture starting outside both the sheet and any scrolling child is ignored.
        ignoreEvents = activePointerId == MotionEvent.INVALID_POINTER_ID &&
          !parent.isPointInChildBounds(child, initialX, initialTouchY)
      }
    }
    if (!ignoreEvents && viewDragHelper != null && viewDragHelper!!.shouldInterceptTouchEvent(event)) {
      return true
    }
    // Intercept a vertical move past the touch slop that is not over a scrolling child.
    return (
      action == MotionEvent.ACTION_MOVE && !ignoreEvents &&
        state != State.DRAGGING && !childRefs.any {
        it.get()?.let { childRef ->
          parent.isPointInChildBounds(childRef, event.x.toInt(), event.y.toInt())
        } == true
      } && viewDragHelper != null &&
        abs(initialTouchY - event.y) > viewDragHelper!!.touchSlop
    )
  }

  override fun onTouchEvent(
    parent: CoordinatorLayout,
    child: V,
    event: MotionEvent,
  ): Boolean {
    if (!isTouchAllowed(event = event)) {
      return false
    }
    if (!child.isShown) {
      return false
    }
    val action: Int = event.actionMasked
    // A DOWN during a drag is consumed without reaching the helper.
    if (state == State.DRAGGING && action == MotionEvent.ACTION_DOWN) {
      return true
    }
    viewDragHelper?.processTouchEvent(event)

    // Record the velocity
    if (action == MotionEvent.ACTION_DOWN) {
      activePointerId = MotionEvent.INVALID_POINTER_ID
      if (velocityTracker != null) {
        velocityTracker?.recycle()
        velocityTracker = null
      }
    }
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain()
    }
    velocityTracker?.addMovement(event)
    // Capture the sheet once the move exceeds the touch slop.
    if (action == MotionEvent.ACTION_MOVE && !ignoreEvents) {
      // With no helper the slop is 0.
      if (abs(initialTouchY - event.y) > viewDragHelper?.touchSlop ?: 0) {
        viewDragHelper?.captureChildView(child, event.getPointerId(event.actionIndex))
      }
    }
    return !ignoreEvents
  }

  override fun onLayoutChild(
    parent: CoordinatorLayout,
    child: V,
    layoutDirection: Int,
  ): Boolean {
    // While startAnimation runs, layout is skipped so the parent doesn't reset the animated top.
    // pendingLayout makes onAnimationEnd request one layout afterwards.
    if (isAnimating) {
      pendingLayout = true
      return true
    }
    if (ViewCompat.getFitsSystemWindows(parent) &&
      !ViewCompat.getFitsSystemWindows(child)
    ) {
      child.fitsSystemWindows = true
    }

    if (viewRef == null) {
      viewRef = WeakReference(child)
    }
    if (viewDragHelper == null) {
      viewDragHelper = ViewDragHelper.create(
        parent,
        viewDragCallback,
      )
    }
    // Read before parent.onLayoutChild, which moves the child to its laid-out position.
    val savedTop = child.top
    // First let the parent lay it out
    parent.onLayoutChild(
      child,
      layoutDirection,
    )
    parentWidth = parent.width
    parentHeight = parent.height
    // The top that shows the whole child, but never higher than topMargin.
    fitToContentsOffset = max(topMargin, parentHeight - child.height)
    calculateCollapsedOffset()
    initialOffset = when (peekHeightMode) {
      PeekHeightMode.FIT_CONTENTS -> {
        fitToContentsOffset
      }
      PeekHeightMode.FULL_HEIGHT -> {
        max(fitToContentsOffset, expandedOffset)
      }
      PeekHeightMode.HEIGHT_FRACTION -> {
        // With parentHeight 2000, fitToContentsOffset 200, expandedOffset 0 and ratio 0.7, height
        // is 1800 and the offset is round(1800 * 0.3) = 540, unless topMargin is larger.
        val height = parentHeight - max(fitToContentsOffset, expandedOffset)
        max(
          topMargin,
          (height * (1 - peekHeightRatio)).roundToInt(),
        )
      }
    }
    // Offset the bottom sheet
    when (state) {
      State.DRAGGING, State.SETTLING -> {
        // offsetTopAndBottom is relative, and the parent has just re-placed the child, so adding
        // savedTop - child.top puts a dragged or settling sheet back where it was before this
        // layout.
        ViewCompat.offsetTopAndBottom(child, savedTop - child.top)
      }
      State.EXPANDED -> {
        ViewCompat.offsetTopAndBottom(child, getExpandedOffset())
      }
      State.COLLAPSED -> {
        ViewCompat.offsetTopAndBottom(child, collapsedOffset)
      }
      State.HIDDEN -> {
        ViewCompat.offsetTopAndBottom(child, parentHeight)
      }
      State.INITIAL -> {
        ViewCompat.offsetTopAndBottom(child, initialOffset)
      }
    }

    // Search for and cache nested scrolling children
    childRefs.clear()
    findScrollingChildren(child).forEach {
      childRefs.add(WeakReference(it))
    }
    return true
  }

  override fun onNestedPreFling(
    coordinatorLayout: CoordinatorLayout,
    child: V,
    target: View,
    velocityX: Float,
    velocityY: Float,
  ): Boolean {
    if (!isDraggable()) {
      return false
    }
    val targetRef = childRefs.firstOrNull { it.get() === target } ?: return false
    // Pre-fling is consumed, so the child doesn't fling, unless the sheet is expanded.
    return state != State.EXPANDED
  }

  override fun onNestedPreScroll(
    coordinatorLayout: CoordinatorLayout,
    child: V,
    target: View,
    dx: Int,
    dy: Int,
    consumed: IntArray,
    type: Int,
  ) {
    if (!isDraggable()) {
      return
    }
    // Non-touch (fling) scroll steps never move the sheet.
    if (type == ViewCompat.TYPE_NON_TOUCH) {
      return
    }
    val targetRef = childRefs.find { it.get() === target } ?: return
    val currentTop = child.top
    val newTop = currentTop - dy
    // Update the bottom sheet position and consume the scroll event. If the scroll was upward and
    // would pass the expanded offset, the bottom sheet state should be expanded.
    // If not hideable and the newTop position would cause the bottom sheet to be below the
    // collapsed position, handle the scrolling necessary to get to the collapsed state.
    if (dy > 0) {
      if (newTop < getExpandedOffset()) {
        // An upward scroll moves the sheet first and consumes only the distance left to the
        // expanded offset. The rest goes to the child. With currentTop 600, expanded 500 and dy
        // 150, consumed is 100. An already expanded sheet consumes 0.
        consumed[1] = currentTop - getExpandedOffset()
        ViewCompat.offsetTopAndBottom(child, -consumed[1])
        setStateInternal(State.EXPANDED)
      } else {
        consumed[1] = dy
        ViewCompat.offsetTopAndBottom(child, -dy)
        setStateInternal(State.DRAGGING)
      }
    } else if (dy < 0) {
      // Only move the sheet if the child cannot be scrolled up any further
      val canScrollUp = target.canScrollVertically(-1)
      // A downward scroll moves the sheet only once the child is at its top, so the content
      // scrolls back first.
      if (!canScrollUp) {
        // A non-hideable sheet stops at collapsed. With currentTop 1450, collapsedOffset 1500 and
        // dy -100, consumed is -50 and the sheet moves down 50.
        if (newTop > collapsedOffset && !hideable) {
          consumed[1] = currentTop - collapsedOffset
          ViewCompat.offsetTopAndBottom(child, -consumed[1])
          setStateInternal(State.COLLAPSED)
        } else {
          consumed[1] = dy
          ViewCompat.offsetTopAndBottom(child, -dy)
          setStateInternal(State.DRAGGING)
        }
      }
    }
    dispatchOnSlide(
      child.top,
    )
    // Read by onStopNestedScroll to choose the settle direction.
    lastNestedScrollDy = dy
    nestedScrollPending = true
  }

  override fun onNestedScroll(
    coordinatorLayout: CoordinatorLayout,
    child: V,
    target: View,
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int,
    type: Int,
    consumed: IntArray,
  ) {
    // No-op.
  }

  override fun onStartNestedScroll(
    coordinatorLayout: CoordinatorLayout,
    child: V,
    directTargetChild: View,
    target: View,
    axes: Int,
    type: Int,
  ): Boolean {
    if (!isDraggable()) {
      return false
    }
    lastNestedScrollDy = 0
    nestedScrollPending = false
    return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
  }

  override fun onStopNestedScroll(
    coordinatorLayout: CoordinatorLayout,
    child: V,
    target: View,
    type: Int,
  ) {
    if (!isDraggable()) {
      return
    }
    // A sheet that stopped exactly at the expanded offset is expanded whatever the last scroll
    // direction.
    if (child.top == getExpandedOffset()) {
      setStateInternal(State.EXPANDED)
      return
    }
    // Settles only for a cached scrolling child that has moved the sheet since
    // onStartNestedScroll. Otherwise the sheet stays where it is.
    childRefs.find { it.get() === target && nestedScrollPending } ?: return

    val (top, targetState) = when {
      lastNestedScrollDy > 0 -> {
        Pair(getExpandedOffset(), State.EXPANDED)
      }
      hideable -> {
        val currentVelocity = velocityTracker?.let {
          it.computeCurrentVelocity(1000, 0.0F)
          it.getYVelocity(activePointerId)
        } ?: 0F
        // Projects the top 0.1 of the tracked velocity ahead of the current position.
        val top = child.top + currentVelocity * 0.1F
        val hideThreshold = 0.5F
        val dismissTop = abs(top - collapsedOffset) / peekHeight
        // Hides when skipCollapsed is set, or when the sheet is at or below collapsed and the
        // projected distance from collapsed exceeds half the peek height. With collapsedOffset
        // 1500, peekHeight 400 and a projected top of 1750, 250 / 400 = 0.625, so the sheet hides.
        val shouldHide = skipCollapsed || (
          child.top >= collapsedOffset &&
            dismissTop > hideThreshold
          )
        if (shouldHide) {
          Pair(parentHeight, State.HIDDEN)
        } else {
          null
        }
      }
      else -> null
    } ?: if (lastNestedScrollDy == 0) {
      val currentTop = child.top
      if (fitToContents) {
        if (abs(currentTop - fitToContentsOffset) <
          abs(currentTop - collapsedOffset)
        ) {
          Pair(fitToContentsOffset, State.EXPANDED)
        } else {
          Pair(collapsedOffset, State.COLLAPSED)
        }
      } else {
        if (abs(currentTop - expandedOffset) < abs(currentTop - collapsedOffset)) {
          Pair(expandedOffset, State.EXPANDED)
        } else {
          Pair(collapsedOffset, State.COLLAPSED)
        }
      }
    } else {
      Pair(collapsedOffset, State.COLLAPSED)
    }
    val (target1, state1) = when {
      // A collapsed target with skipCollapsed and a zero peek height becomes HIDDEN at the parent
      // bottom.
      targetState == State.COLLAPSED && skipCollapsed && hideable && peekHeight == 0 -> Pair(parentHeight, State.HIDDEN)
      else -> Pair(top, targetState)
    }
    settle(
      view = child,
      state = state1,
      top = target1,
      stateSettled = false,
    )
    nestedScrollPending = false
  }

  companion object {

    private val MIN_PEEK_HEIGHT = SheetDimens.dpToPx(64)

    private val DEFAULT_INTERPOLATOR: Interpolator = SheetInterpolator()

    // Distance (in pixels) from a stable offset within which a released sheet settles back to it.
    private val SNAP_THRESHOLD = SheetDimens.dpToPx(60)

    private val MIN_COLLAPSE_DISTANCE = SheetDimens.dpToPx(8)

    /**
     * Only these states become lastStableState, which decides the release rules in onViewReleased.
     */
    private val SETTLE_STATES = arrayOf(State.INITIAL, State.EXPANDED, State.COLLAPSED, State.HIDDEN)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <V : View> from(view: V): WilhelmBottomSheetBehavior<V> {
      val params = view.layoutParams as? CoordinatorLayout.LayoutParams
        ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
      // The cast doesn't check V; a behavior of this class with another view type still passes.
      return params.behavior as? WilhelmBottomSheetBehavior<V>
        ?: throw IllegalArgumentException(
          "The view is not associated with WilhelmBottomSheetBehavior",
        )
    }
  }

  class CallbackRegistry {
    val callbackList = ArrayList<BottomSheetCallback>()
    val pendingRemoval = ArrayList<BottomSheetCallback>()
    val pendingAddition = ArrayList<BottomSheetCallback>()
    var isDispatching = false

    fun iterate(block: BottomSheetCallback.() -> Unit) {
      isDispatching = true
      // add/removeCallback defer changes while this loop runs, since changing an ArrayList during
      // iteration throws ConcurrentModificationException.
      for (callback in callbackList) {
        callback.block()
      }
      isDispatching = false
      // Removals run before additions, so a callback removed and re-added during one dispatch
      // stays registered.
      for (callback in pendingRemoval) {
        callbackList.remove(callback)
      }
      for (addition in pendingAddition) {
        callbackList.add(addition)
      }
      pendingAddition.clear()
      pendingRemoval.clear()
    }
  }
}
