/*
 * Hosts a subclass's layout inside a draggable bottom sheet over a dimmed overlay, and drives the
 * sheet's show, hide, collapse and removal through WilhelmBottomSheetBehavior. Settings come from
 * the fragment arguments in readArguments, which must run before setupBehaviour and setupModal
 * because both read the values it stores. The sheet's top margin follows the shared margin
 * notifier through changeTopMargin and increasePageIfNecessary. Each layout pass publishes the
 * sheet's height to a shared state holder under this fragment's hashCode. Hiding the sheet ends in
 * removeFragment, which is retried from onResume if the fragment manager has already saved its
 * state.
 */
package app.bottomsheet

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.Fragment
import app.bottomsheet.ui.DialogTouchListener
import app.sheet2.BottomSheetState
import app.sheet2.MarginTarget
import app.sheet2.SheetDimens
import app.sheet2.applyWindowInsetsPadding
import app.sheet2.findFirstChildOfType
import app.sheet2.getScreenBounds
import app.sheet2.postDelayedUntilDetached
import app.sliderstate.SliderState
import app.ui.drawable.CornerDrawable
import bottomsheet.BottomSheetHolder
import bottomsheet.DependencyComponent
import kotlin.math.roundToInt
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import ru.zennomex.driver.wilhelm.design.system.component.viewgroup.BottomSheetFragmentContentFrameLayout
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior.BottomSheetCallback
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior.PeekHeightMode
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior.State
import timber.log.Timber

/**
 * Subclasses give the layout that is inflated into contentContainer, and must implement initViews,
 * which onViewCreated runs through init after the behaviour, dim and entry animation are set up.
 */
abstract class BottomSheetFragment(@LayoutRes val layoutResId: Int) :
    Fragment(R.layout.wilhelm_bottom_sheet_fragment), MarginTarget {

    lateinit var behavior: WilhelmBottomSheetBehavior<View>

    /**
     * When true, dismiss animates to COLLAPSED instead of HIDDEN, and reaching INITIAL makes the
     * sheet non-hideable.
     */
    var collapsible = false

    /**
     * Zero gives a zero peek height, AUTO_CALCULATE_COLLAPSIBLE_PEEK_HEIGHT (-1) takes the
     * header's measured height, and any other value is used as pixels.
     */
    private var collapsiblePeekHeight = 0

    /**
     * Set in onViewStateRestored so that onResume re-sends the restored behaviour state once.
     */
    private var behaviorStateDispatchRequired = false

    internal lateinit var containerView: BottomSheetFragmentContentFrameLayout

    private lateinit var coordinator: CoordinatorLayout

    /**
     * When the arguments set it, the sheet keeps this top margin and changeTopMargin ignores every
     * notifier update.
     */
    private var fixedTopMargin: Int? = null

    internal lateinit var touchOutside: View

    /**
     * Open and lazy, so subclasses can replace it and the context is only read on first touch. A
     * confirmed single tap dismisses only a modal sheet whose touch mode is not DISABLED, and only
     * if onBackPressed does not consume it; the tap is reported as handled in every case.
     */
    open val touchOutsideGestureDetector by lazy { GestureDetectorCompat(
        requireContext(),
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (modal && userTouchMode != UserTouchMode.DISABLED) {
                    if (onBackPressed().not())
                        dismiss()
                }
                return true
            }
        }) }

    private var screenHeaderView: ScreenHeaderView? = null

    /**
     * Set by every removeFragment call so that onResume calls it again.
     */
    private var isFragmentShouldRemove = false

    open fun onDialogDismiss() {}

    /**
     * Registered against viewLifecycleOwner in initOnBackPressedDispatcher, so it stops receiving
     * back presses once the view is destroyed. A subclass that returns true from onBackPressed
     * keeps the sheet open.
     */
    var onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (onBackPressed().not())
                dismiss()
        }
    }

    /**
     * Starts at 16dp with the idle slider state; readArguments replaces it with a fixed margin,
     * and changeTopMargin replaces it on notifier updates.
     */
    private var bottomSheetOffset = BottomSheetOffset(
        DEFAULT_OFFSET_FROM_TOP, SliderState.IdleState
    )

    /**
     * Показывает, будет ли закрываться фрагмент по нажатию на область оверлея.
     */
    var userTouchMode = UserTouchMode.ENABLED

    private val injectionDelegate = BottomSheetHolder()

    /**
     * Return true to consume back presses and single overlay taps; the default false lets both
     * dismiss the sheet.
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Computed once on first use and reused afterwards. From API R the system bar insets are used,
     * on M to Q the system window insets, and with no root insets or below M the visible display
     * frame is used, with its bottom recomputed as the gap under the frame. For example, a 2000px
     * decor view with a visible frame from 80 to 1880 gives bottom = 2000 - 1800 - 80 = 120.
     */
    private val systemOffset: Rect by lazy(LazyThreadSafetyMode.NONE) {
        val decorView = requireActivity().window.decorView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            decorView.rootWindowInsets?.getInsets(WindowInsets.Type.systemBars())
                ?.let { Rect(it.left, it.top, it.right, it.bottom) }
                ?: Rect().apply { decorView.getWindowVisibleDisplayFrame(this); this.bottom=decorView.height-this.height()-this.top }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.rootWindowInsets?.let {
                Rect(
                    it.systemWindowInsetLeft,
                    it.systemWindowInsetTop,
                    it.systemWindowInsetRight,
                    it.systemWindowInsetBottom,
                )
            } ?: Rect().apply { decorView.getWindowVisibleDisplayFrame(this); this.bottom=decorView.height-this.height()-this.top }
        } else {
            Rect().apply{decorView.getWindowVisibleDisplayFrame(this); this.bottom=decorView.height-this.height()-this.top}
        }
    }

    /**
     * Вычисляет скроллы через верх экрана/низ (механизм согласования по верху в
     * [increasePageIfNecessary] может возвращать результат смещения по
     * отношению к объекту, а не к экрану, поэтому нужно с этим уметь работать)
     */
    private fun calculateOffsetFromInsetRunnable(v: View, top: Int, bottom: Int) {
        // A detached view is skipped, because its screen location would be meaningless.
        if (!v.isAttachedToWindow) return
        val decorView = requireActivity().window.decorView
        val pageHeight = decorView.height
        // The decor view has not been measured yet, so the same check is posted again until it has
        // a height.
        if (pageHeight == 0) {
            v.post { calculateOffsetFromInsetRunnable(v, top, bottom) }
            return
        }

        val componentLocation = IntArray(2)
        v.getLocationOnScreen(componentLocation)
        val componentLocationPoint = Point(componentLocation[0], componentLocation[1])

        val componentHeight = bottom - top

        // The top inset applies only when the view starts above the status bar area. For example,
        // with a top inset of 80 and the coordinator at y = 0, the container gets 80; if it starts
        // at y = 100, it gets 0.
        val topOffset = if (componentLocationPoint.y < systemOffset.top) systemOffset.top else 0
        // The bottom inset applies only when the view reaches into the bottom bar area. For
        // example, y = 0, a height of 2000, a page height of 2000 and a bottom inset of 120 give
        // 2000 > 1880, so the container gets 120.
        val bottomOffset = if (componentLocationPoint.y + componentHeight > pageHeight - systemOffset.bottom) systemOffset.bottom else 0

        containerView.insetsOffsetTop = topOffset
        containerView.insetsOffsetBottom = bottomOffset
    }

    override fun changeTopMargin(type: SliderState) {
        val sliderPosition = fixedTopMargin
        if (sliderPosition != null) {
            // Если динамическое изменение маленького маргина отключено для данного фрагмента, просто
            // не меняем ничего
            return
        }
        // Idle maps to 16dp and sliding to 64dp, and a position state carries its own pixel value.
        val position = when (type) {
            is SliderState.PositionState -> type.position
            SliderState.IdleState -> DEFAULT_OFFSET_FROM_TOP
            SliderState.SlidingState -> EXTENDED_OFFSET_FROM_TOP
        }
        // An unchanged offset returns early, so the stored slider type is not updated either and
        // no relayout is requested.
        if (bottomSheetOffset.offsetFromTop == position) return
        bottomSheetOffset = BottomSheetOffset(position, type)
        increasePageIfNecessary()
    }

    private fun generateState(): BottomSheetState {
        // The height is 0 while the fragment has no view.
        return BottomSheetState(view?.height ?: 0, bottomSheetOffset.offsetType)
    }

    fun applySystemWindowInsetsForContent() {
        containerView.applyWindowInsetsPadding()
    }

    private fun initOnBackPressedDispatcher() {
        // Tied to the view lifecycle, so each view creation adds one callback and its destruction
        // removes it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    /**
     * Увеличивает страницу на нужное значение. Дополнительно с помощью контейнера добавляет
     * смещение/отступы для того, чтобы согласовывать фрагмент и status bar.
     */
    private fun increasePageIfNecessary() {
        // The container applies the top offset and the measuring mode on its next layout, which
        // requestLayout triggers.
        containerView.topOffset = bottomSheetOffset.offsetFromTop
        containerView.heightMeasuringType = initialStateOffsetType
        containerView.requestLayout()
        // Removing before adding keeps exactly one registration, however many times the margin
        // changes.
        coordinator.removeOnLayoutChangeListener(coordinatorLayoutListener)
        coordinator.addOnLayoutChangeListener(coordinatorLayoutListener)
    }

    /**
     * The inset check is posted so it runs after the current layout pass, with the coordinator's
     * new top and bottom.
     */
    private val coordinatorLayoutListener = View.OnLayoutChangeListener { v, _, top, _, bottom, _, _, _, _ ->
        v.post { calculateOffsetFromInsetRunnable(v, top, bottom) }
    }

    private var initialStateOffsetType: PeekHeightMode = DEFAULT_INITIAL_OFFSET_TYPE

    private var initialOffsetFraction: Float = 1.0f

    internal var animationDuration = DEFAULT_ANIMATION_DURATION_MS

    internal var showAnimationDelay = DEFAULT_SHOW_ANIMATION_DELAY_MS

    internal var modal = true

    internal var animateModalBackground = true

    open fun setupBehaviour(behavior: WilhelmBottomSheetBehavior<View>) {
        behavior.touchMode = userTouchMode
        behavior.headerView = screenHeaderView
        // Starts hidden so that the delayed animateToState(INITIAL) in onViewCreated animates the
        // sheet in; a saved behaviour state restored afterwards overrides this.
        behavior.setState(State.HIDDEN)
        behavior.peekHeightMode = initialStateOffsetType
        behavior.peekHeightRatio = initialOffsetFraction
        behavior.setTopMargin(bottomSheetOffset.offsetFromTop)
        behavior.addCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: State) {
                // Once the sheet first settles, a collapsible sheet can no longer be swiped away;
                // closeBottomSheet turns hiding back on.
                if (newState == State.INITIAL) behavior.setHideable(!collapsible)
                if (newState == State.HIDDEN) {
                    // Reaching HIDDEN always ends in removeFragment, which is immediate for a
                    // non-modal sheet, waits for the dim fade when it is animated, and otherwise
                    // waits for the default show delay.
                    if (modal) {
                        if (this@BottomSheetFragment.animateModalBackground) {
                            // Without a context the fade starts from transparent, so it changes
                            // nothing visible but still removes the fragment when it ends.
                            val overlayBackgroundColor =
                                context?.let { ContextCompat.getColor(it, R.color.wilhelm_bg_semi_transparent_dark) } ?: Color.TRANSPARENT

                            ValueAnimator.ofArgb(overlayBackgroundColor, Color.TRANSPARENT).apply {
                                duration = animationDuration
                                startDelay = showAnimationDelay
                                // Kind 1 marks the fade-out of the overlay tint.
                                addUpdateListener(BottomSheetAnimatorListener(this@BottomSheetFragment, 1))
                                addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(p0: Animator) {}
                                    override fun onAnimationEnd(p0: Animator) {
                                        // The fragment is removed only when the fade ends
                                        // normally; onAnimationEnd also fires after a cancel.
                                        removeFragment()
                                    }

                                    override fun onAnimationCancel(p0: Animator) {}
                                    override fun onAnimationRepeat(p0: Animator) {}

                                })
                                start()
                            }
                        } else {
                            touchOutside.setBackgroundColor(Color.TRANSPARENT)
                            // The delayed removal runs only while the view stays attached.
                            view?.postDelayedUntilDetached(Companion.DEFAULT_SHOW_ANIMATION_DELAY_MS) {
                                removeFragment()
                            }
                        }
                    } else {
                        removeFragment()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Dragging the sheet below 80 percent of its range hides the keyboard, and this
                // repeats on every slide event under that mark.
                if (slideOffset < 1f && slideOffset < HIDE_KEYBOARD_OFFSET_THRESHOLD) {
                    hideKeyboard()
                }
            }
        })
    }

    private fun inject(context: Context) {
        // Fills the holder with the shared margin notifier and sheet state; both are read from
        // onViewCreated onward.
        val dependencies = ComponentDependenciesHolder
            .getApplicationDependency<DependencyComponent>(context.applicationContext)
        injectionDelegate.bottomSheetMarginNotifier = dependencies.bottomSheetMarginNotifier
        injectionDelegate.bottomSheetState = dependencies.bottomSheetState
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so the dependencies are in place before any later lifecycle
        // callback.
        inject(context)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base Fragment inflates wilhelm_bottom_sheet_fragment from the constructor argument,
        // so a null view here means that layout failed and requireNotNull throws.
        val resultView = requireNotNull(super.onCreateView(inflater, container, savedInstanceState))
        containerView = resultView.findViewById(R.id.contentContainer)
        // setupBackground in onViewCreated later replaces this drawable with one that has the
        // dimension radius and fill color.
        containerView.background = CornerDrawable().apply {
            val radius = SheetDimens.dpToPx(16)
            setCornerRadii(radius, radius)
        }
        coordinator = resultView.findViewById(R.id.coordinator)
        touchOutside = resultView.findViewById(R.id.touchOutside)
        // The subclass layout is attached directly into the content container, so its first child
        // is what switchViews later treats as the old view.
        inflater.inflate(layoutResId, containerView, true)
        behavior = WilhelmBottomSheetBehavior.from(containerView)
        // Searches only the subclass content; when none is found the header click, focus and
        // peek-height logic is skipped.
        screenHeaderView = containerView.findFirstChildOfType(ScreenHeaderView::class.java)
        return resultView
    }

    fun dismiss() {
        onDialogDismiss()
        screenHeaderView?.inputView?.searchInput?.clearFocus()
        hideKeyboard()
        // An already hidden sheet gets no further state change, so the removal is done here
        // instead of waiting for the HIDDEN callback.
        if (behavior.state == State.HIDDEN) {
            removeFragment()
        } else {
            behavior.animateToState(
                if (collapsible) State.COLLAPSED else State.HIDDEN,
                animationDuration
            )
        }
    }

    fun hideKeyboard() {
        // Does nothing when the fragment has no activity or the activity has no focused view.
        with(activity ?: return) {
            currentFocus?.let { focusedView ->
                val imm =
                    context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                // The hide request is posted on the focused view, so it runs after the current
                // frame's focus changes, such as the clearFocus in dismiss.
                imm?.run { focusedView.post { hideSoftInputFromWindow(focusedView.windowToken, 0) } }
            }
        }
    }

    /**
     * Помечает фрагмент на удаление, чтобы удалить в [onResume]
     */
    fun removeFragment() {
        // Returns without setting the removal flag when the fragment has no manager or is no
        // longer among its fragments.
        val controllingFragment =
            fragmentManager?.fragments?.firstOrNull { it == this } ?: return
        // After the state is saved a commit would throw, so removal waits for onResume, where this
        // method runs again.
        if (fragmentManager?.isStateSaved == false) {
            requireFragmentManager().beginTransaction()
                .remove(controllingFragment)
                .commit()
            onDialogHidden()
        }
        isFragmentShouldRemove = true
    }

    open fun onDialogHidden() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOnBackPressedDispatcher()
        // Arguments are read first because setupBehaviour, setupModal and setupCollapsible all use
        // the values stored here.
        arguments?.let { readArguments(it) }
        setupBackground()
        setupBehaviour(behavior)
        // Restoring after setupBehaviour lets the saved behaviour state replace the HIDDEN state
        // set there.
        savedInstanceState?.getBundle(BEHAVIOR_SAVED_STATE)?.let {
            behavior.restoreState(it)
        }
        setupModal()
        // The automatic peek height needs the header's measured height, so it waits for a post
        // after layout.
        if (collapsiblePeekHeight == AUTO_CALCULATE_COLLAPSIBLE_PEEK_HEIGHT) {
            // Высота шапки известна только после разметки
            view.post { setupCollapsible() }
        } else {
            setupCollapsible()
        }
        setupTouchOutside()

        // The delay matches the dim animation's start delay, so the sheet and the overlay begin
        // together.
        view.postDelayed({
            behavior.animateToState(State.INITIAL, animationDuration)
        }, showAnimationDelay)
        init(view)
        increasePageIfNecessary()
        screenHeaderView?.setOnClickListener { behavior.animateToState(State.EXPANDED) }
        screenHeaderView?.inputView?.searchInput?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) behavior.animateToState(State.EXPANDED)
        }

        val api = injectionDelegate.bottomSheetMarginNotifier
        // Applies the notifier's current margin once before subscribing to later changes; the list
        // entry is removed in onDestroyView.
        changeTopMargin(api.marginType)
        api.margins.add(this)
        containerView.addOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * Publishes a BottomSheetState on every content layout, keyed by this fragment's hashCode, and
     * then notifies listeners; for example, a 900px view in the idle state stores (900, IdleState)
     * under that key.
     */
    @JvmField val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        val stateOwner = injectionDelegate.bottomSheetState
        val state = generateState()
        stateOwner.states[hashCode()] = state
        stateOwner.notifyListeners()
    }

    private fun setupBackground() {
        val drawable = CornerDrawable().also {
            val radius = requireContext()
                .resources.getDimensionPixelSize(R.dimen.wilhelm_dialog_radius_bottom_sheet)
            it.setCornerRadii(radius, radius)
            it.setFillColor(ContextCompat.getColor(
                requireContext(), R.color.wilhelm_bg_primary
            ))
        }
        containerView.background = drawable
    }

    /**
     * Настройка фрагмента в зависимости от параметра [collapsible], используется как
     * по умолчанию (тогда параметр == false), так и в режиме "collapsible"
     */
    fun setupCollapsible() {
        // A non-collapsible sheet skips the collapsed state and gets a zero peek height, so it
        // only shows or hides.
        behavior.skipCollapsed = !collapsible
        if (!collapsible) {
            behavior.setPeekHeight(0, false)
            return
        }

        val peekHeight = if (collapsiblePeekHeight == AUTO_CALCULATE_COLLAPSIBLE_PEEK_HEIGHT) {
            calculateCollapsiblePeekHeight()
        } else collapsiblePeekHeight

        behavior.setPeekHeight(peekHeight, false)
    }

    /**
     * Looks under the fragment's root view, and falls back to 64dp when the root is not a
     * ViewGroup or holds no ScreenHeaderView.
     */
    private fun calculateCollapsiblePeekHeight(): Int {
        val parent = view as? ViewGroup
            ?: return SheetDimens.dpToPx(DEFAULT_COLLAPSIBLE_PEEK_HEIGHT_DP)
        val headerView =
            parent.findFirstChildOfType(ScreenHeaderView::class.java)
                ?: return SheetDimens.dpToPx(DEFAULT_COLLAPSIBLE_PEEK_HEIGHT_DP)
        // Returns 0 if called before the header has been measured.
        return headerView.measuredHeight
    }

    /** Tints the area outside the sheet with an animated color (BottomSheetAnimatorListener's kind 0). */
    internal fun forwardModalAnimationUpdate(animator: ValueAnimator) {
        touchOutside.setBackgroundColor(animator.animatedValue as Int)
    }

    /**
     * A non-modal sheet leaves the overlay uncolored.
     */
    private fun setupModal() {
        // показывает, показывать ли дим от 0 до состояния 1.
        if (modal) {
            if (animateModalBackground) {
                val startColor = Color.TRANSPARENT
                val endColor =
                    ContextCompat.getColor(requireContext(), R.color.wilhelm_bg_semi_transparent_dark)
                // Kind 0 marks the fade-in of the overlay tint, from transparent to the
                // semi-transparent dark color.
                val animator = ValueAnimator.ofArgb(startColor, endColor)
                animator.duration = animationDuration
                animator.startDelay = showAnimationDelay
                animator.addUpdateListener(BottomSheetAnimatorListener(this, 0))
                animator.start()
            } else {
                touchOutside.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.wilhelm_bg_semi_transparent_dark
                    )
                )
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchOutside() {
        touchOutside.setOnTouchListener(DialogTouchListener(this))
    }

    /** A touch on the overlay around the sheet (DialogTouchListener hands it on here). */
    private fun onTouchOutside(event: MotionEvent): Boolean {
        // Touches inside the sheet's screen bounds are left alone; a non-modal sheet is dismissed
        // on any touch outside them.
        val bounds = containerView.getScreenBounds()
        if (!bounds.contains(event.rawX.roundToInt(), event.rawY.roundToInt())) {
            if (!modal) {
                dismiss()
            }
            // Outside touches also go to the gesture detector, which can dismiss a modal sheet on
            // a single tap.
            touchOutsideGestureDetector.onTouchEvent(event)
        }
        // The result is the modal flag, wherever the touch lands.
        return modal
    }

    fun closeBottomSheet() {
        // Hiding is turned on and collapsing off first, so dismiss animates to HIDDEN and the
        // HIDDEN callback then removes the fragment.
        behavior.setHideable(true)
        collapsible = false
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        val window = activity?.window ?: return
        // Removes the window's background drawable each time the fragment starts.
        window.setBackgroundDrawable(null)
    }

    override fun onResume() {
        super.onResume()
        // Cleared before the call, so the restored state is dispatched once per restore.
        if (behaviorStateDispatchRequired) {
            behaviorStateDispatchRequired = false
            behavior.notifyStateChanged()
        }
        if (isFragmentShouldRemove) {
            removeFragment()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // The behaviour may not yet hold a reference to the sheet view after a restore; laying
            // out the child binds it to the container so the restored state can be applied.
            val bottomSheetBehavior = behavior
            val layoutChildAction: (WilhelmBottomSheetBehavior<View>) -> Unit = {
                it.onLayoutChild(coordinator, containerView, 0)
            }

            val viewRef = bottomSheetBehavior.viewRef
            if (viewRef?.get() == null) {
                layoutChildAction(bottomSheetBehavior)
            }

            behaviorStateDispatchRequired = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the subscriptions made in onViewCreated and drops this fragment's entry from the
        // shared state, so listeners stop seeing its height.
        injectionDelegate.bottomSheetMarginNotifier.margins.remove(this)
        containerView.removeOnLayoutChangeListener(layoutChangeListener)
        val stateOwner = injectionDelegate.bottomSheetState
        stateOwner.states.remove(hashCode())
        stateOwner.notifyListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Skips saving when onCreateView never ran, because reading the lateinit behavior would
        // throw.
        if (!::behavior.isInitialized) return
        outState.putBundle(BEHAVIOR_SAVED_STATE, behavior.saveState())
    }

    fun init(view: View) {
        initViews(view)
    }

    abstract fun initViews(view: View)

    fun animationDuration(): Long {
        return animationDuration
    }

    /**
     * Открывает дочерний фрагмент фрагмента (не активити).
     */
    fun openChildBottomSheetFragment(bottomSheetFragment: BottomSheetFragment, tag: String) {
        val childFragmentManager = childFragmentManager
        // When the child manager has saved its state or is destroyed, the transaction is not
        // committed and an IllegalStateException is only logged.
        if (childFragmentManager.isStateSaved || childFragmentManager.isDestroyed) {
            val exception =
                "Невозможно производить действия при флагах isStateSaved=${childFragmentManager.isStateSaved} или isDestroyed=${childFragmentManager.isDestroyed}"
            Timber.e(IllegalStateException(exception))
        } else {
            // The child sheet is added into childBottomSheetContainer of this fragment's layout.
            childFragmentManager.beginTransaction()
                .add(R.id.childBottomSheetContainer, bottomSheetFragment, tag)
                .commit()
        }
    }

    /**
     * Call after the content is replaced, for example through switchViews, so the click, focus and
     * behaviour links point at the new header.
     */
    fun reInitHeaderView() {
        screenHeaderView = containerView.findFirstChildOfType(ScreenHeaderView::class.java)
        screenHeaderView?.setOnClickListener { behavior.animateToState(State.EXPANDED) }
        screenHeaderView?.inputView?.searchInput?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) behavior.animateToState(State.EXPANDED)
        }
        behavior.headerView = screenHeaderView
    }

    /**
     * Плавно переключает View друг на друга.
     */
    fun switchViews(
        @LayoutRes newLayoutId: Int,
        forward: Boolean = true,
        onLayout: (View) -> Unit = { init(it) }
    ) {
        // Takes the first child of the container as the view to fade out; it is removed when the
        // animation ends.
        val oldView = containerView.getChildAt(0)
        val newView = LayoutInflater.from(requireContext())
            .inflate(newLayoutId, containerView, false)
        newView.alpha = 0f
        // A forward switch starts the new view at scale 1.1, a backward one at 0.9, with alpha 0.
        newView.scaleX = Companion.DEFAULT_VIEW_SCALE + (if (forward) 1 else -1).times(
            Companion.INTERNAL_VIEW_SWITCH_ANIMATION_SCALE_CHANGE
        )
        newView.scaleY = Companion.DEFAULT_VIEW_SCALE + (if (!forward) -1 else 1).times(
            Companion.INTERNAL_VIEW_SWITCH_ANIMATION_SCALE_CHANGE
        )
        containerView.addView(newView)

        // The default callback runs init, and so initViews, on the new view before it becomes
        // visible.
        onLayout(newView)

        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = Companion.INTERNAL_VIEW_SWITCH_ANIMATION_DURATION
            interpolator = Companion.INTERNAL_VIEW_SWITCH_ANIMATION_INTERPOLATOR
        }
        animator.addUpdateListener { animation ->
            val currentValue = animation.animatedFraction
            updateInternalViewSwitchValues(currentValue, oldView, newView, forward)
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {
                containerView.removeView(oldView)
            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationStart(p0: Animator) {}
        })
        animator.start()
    }

    private fun updateInternalViewSwitchValues(
        currentValue: Float,
        oldView: View,
        newView: View,
        forward: Boolean
    ) {
        // For a forward switch at fraction 0.5, the new view scales 1.0 + 0.1 - 0.05 = 1.05 and
        // the old one 1.0 - 0.05 = 0.95; at fraction 1 they end at 1.0 and 0.9.
        val scalingVector = (if (forward) 1 else -1)
        val scaleNewValue =
            (Companion.DEFAULT_VIEW_SCALE +
                    scalingVector.times(Companion.INTERNAL_VIEW_SWITCH_ANIMATION_SCALE_CHANGE) -
                    scalingVector.times(
                        Companion.INTERNAL_VIEW_SWITCH_ANIMATION_SCALE_CHANGE *
                                currentValue
                    ))
        val scaleOldValue = Companion.DEFAULT_VIEW_SCALE -
                scalingVector.times(
                    Companion.INTERNAL_VIEW_SWITCH_ANIMATION_SCALE_CHANGE * currentValue
                )
        // The old view fades linearly; the new view's alpha is 1 - 2 × (1 - fraction), clamped to
        // 0..1, so it stays invisible until halfway and is fully shown at the end: fraction 0.75
        // gives 0.5.
        val alphaOldValue = Companion.DEFAULT_VIEW_ALPHA - currentValue
        val alphaNewValue =
            (Companion.DEFAULT_VIEW_ALPHA -
                    alphaOldValue *
                    Companion.INTERNAL_VIEW_SWITCH_ANIMATION_NEW_VIEW_ALPHA_MULTIPLIER)
                .coerceIn(0f, 1f)
        oldView.scaleX = scaleOldValue
        oldView.scaleY = scaleOldValue
        oldView.alpha = alphaOldValue
        newView.scaleX = scaleNewValue
        newView.scaleY = scaleNewValue
        newView.alpha = alphaNewValue
    }

    private fun readArguments(args: Bundle) {
        animationDuration = args.getLong(EXTRA_ANIMATION_DURATION, DEFAULT_ANIMATION_DURATION_MS)
        showAnimationDelay =
            args.getLong(EXTRA_SHOW_ANIMATION_DELAY, DEFAULT_SHOW_ANIMATION_DELAY_MS)

        // An unknown mode name makes PeekHeightMode.valueOf throw IllegalArgumentException; the
        // same holds for the touch mode below.
        initialStateOffsetType =
            args.getString(EXTRA_INITIAL_OFFSET_TYPE, DEFAULT_INITIAL_OFFSET_TYPE.name)
                .let { PeekHeightMode.valueOf(it) }

        initialOffsetFraction =
            args.getFloat(EXTRA_INITIAL_OFFSET_FRACTION, DEFAULT_INITIAL_OFFSET_FRACTION)

        userTouchMode = args.getString(EXTRA_USER_TOUCH_MODE, UserTouchMode.ENABLED.name)
            .let { UserTouchMode.valueOf(it) }

        // A fixed margin stored as any type other than Int makes this cast throw
        // ClassCastException.
        fixedTopMargin = args.get(EXTRA_FIXED_TOP_MARGIN) as Int?

        fixedTopMargin?.let {
            // The fixed margin becomes a position state, so the behaviour's top margin in
            // setupBehaviour uses it from the start.
            bottomSheetOffset = BottomSheetOffset(
                it, SliderState.PositionState(it)
            )
        }

        modal = args.getBoolean(EXTRA_MODAL, true)
        collapsible = args.getBoolean(EXTRA_COLLAPSIBLE, false)
        collapsiblePeekHeight = args.getInt(EXTRA_COLLAPSIBLE_PEEK_HEIGHT, 0)

        // The header keys are only applied when present, and only when the content has a
        // ScreenHeaderView; otherwise the header keeps its layout defaults.
        if (args.containsKey(EXTRA_SHOW_SCREEN_HEADER_VIEW_HEADER)) {
            screenHeaderView?.let { headerView ->
                val isShow = args.getBoolean(EXTRA_SHOW_SCREEN_HEADER_VIEW_HEADER)
                headerView.titleLayout.visibility = if (isShow) View.VISIBLE else View.GONE
            }
        }

        if (args.containsKey(EXTRA_SHOW_SCREEN_HEADER_VIEW_SEARCH)) {
            screenHeaderView?.let { headerView ->
                val isShow = args.getBoolean(EXTRA_SHOW_SCREEN_HEADER_VIEW_SEARCH)
                headerView.setSearchViewVisibility(if (isShow) View.VISIBLE else View.GONE)
            }
        }

        animateModalBackground = args.getBoolean(EXTRA_ANIMATE_MODAL_BACKGROUND, true)
    }

    /**
     * ENABLED and ONLY_SCREEN_HEADER let a single overlay tap dismiss a modal sheet and DISABLED
     * blocks it; every mode is passed on to the behaviour's touchMode.
     */
    enum class UserTouchMode {
        ENABLED,

        ONLY_SCREEN_HEADER,

        DISABLED;
    }

    companion object {

        /**
         * Gives outside code access to the private onTouchOutside; the view parameter is not used.
         */
        @JvmStatic
        fun forwardTouchOutside(fragment: BottomSheetFragment, view: View, event: MotionEvent) = fragment.onTouchOutside(event)

        /** The entry animation that onViewCreated posts after showAnimationDelay (ActionRunnable kind 7). */
        @JvmStatic
        fun handleDelayedRun(fragment: BottomSheetFragment) =
            fragment.behavior.animateToState(State.INITIAL, fragment.animationDuration)

        /** The header's click that reInitHeaderView sets: the sheet expands (ViewClickDispatcher kind 16). */
        @JvmStatic
        fun forwardReInitHeaderClick(fragment: BottomSheetFragment, view: View) =
            fragment.behavior.animateToState(State.EXPANDED)

        /** Shows the keyboard for the view at once, without waiting for window focus (KeyboardRunnable). */
        @JvmStatic
        fun showTheSoftInputRightNow(inputMethodManager: InputMethodManager, view: View) =
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)

        private const val BEHAVIOR_SAVED_STATE = "behaviorState"
        const val EXTRA_ANIMATION_DURATION = "animation_duration"
        const val EXTRA_SHOW_ANIMATION_DELAY = "show_animation_delay"

        const val DEFAULT_SHOW_ANIMATION_DELAY_MS = 200L
        const val DEFAULT_ANIMATION_DURATION_MS = 300L

        private const val HIDE_KEYBOARD_OFFSET_THRESHOLD = 0.8f

        /**
         * Converted to pixels once, when the companion object is initialized.
         */
        private val DEFAULT_OFFSET_FROM_TOP: Int = SheetDimens.dpToPx(16)
        private val EXTENDED_OFFSET_FROM_TOP: Int = SheetDimens.dpToPx(64)

        private val DEFAULT_INITIAL_OFFSET_TYPE = PeekHeightMode.FIT_CONTENTS
        private const val DEFAULT_INITIAL_OFFSET_FRACTION = 1.0f

        private const val INTERNAL_VIEW_SWITCH_ANIMATION_DURATION = 300L
        private const val INTERNAL_VIEW_SWITCH_ANIMATION_SCALE_CHANGE = 0.1f
        private const val INTERNAL_VIEW_SWITCH_ANIMATION_NEW_VIEW_ALPHA_MULTIPLIER = 2f
        private const val DEFAULT_VIEW_SCALE = 1.0f
        private const val DEFAULT_VIEW_ALPHA = 1.0f
        private val INTERNAL_VIEW_SWITCH_ANIMATION_INTERPOLATOR = androidx.interpolator.view.animation.FastOutSlowInInterpolator()

        const val EXTRA_COLLAPSIBLE = "collapsible"
        const val EXTRA_COLLAPSIBLE_PEEK_HEIGHT = "collapsible_peek_height"
        const val EXTRA_MODAL = "modal"
        const val EXTRA_FIXED_TOP_MARGIN = "fixed_top_margin"
        const val EXTRA_ANIMATE_MODAL_BACKGROUND = "animate_modal_background"
        const val EXTRA_USER_TOUCH_MODE = "user_touch_mode"
        const val EXTRA_INITIAL_OFFSET_TYPE = "initial_offset_type"
        const val EXTRA_INITIAL_OFFSET_FRACTION = "initial_offset_fraction"
        const val EXTRA_SHOW_SCREEN_HEADER_VIEW_HEADER = "show_screen_header_view_header"
        const val EXTRA_SHOW_SCREEN_HEADER_VIEW_SEARCH = "show_screen_header_view_search"

        // Высота "схлопнутого" состояния берётся из высоты ScreenHeaderView
        private const val AUTO_CALCULATE_COLLAPSIBLE_PEEK_HEIGHT = -1
        /**
         * Used in calculateCollapsiblePeekHeight whenever the header height cannot be read.
         */
        private const val DEFAULT_COLLAPSIBLE_PEEK_HEIGHT_DP = 64
    }
}
