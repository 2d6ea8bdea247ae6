/*
 * A collapsible robot picker. When collapsed it shows one rounded row with the active robot on a
 * slider button; when expanded it slides the other robots' rows and a settings row out beneath it
 * while the background grows. The state field gates every transition. Expand, collapse, an
 * inactive-row click and setActiveRobot each check state first, set a Result state while their
 * animations run, and return to ReadyState when they end. At that point selectRobot reassigns
 * robots to rows and rebinds the click handlers. A robot change requested mid-animation waits in
 * pendingAction until the collapse finishes. Callers supply the robot list and per-robot states
 * through setters, which redraw only the rows showing the affected robot.
 */
package ru.zennomex.robotsselector

import analytics4.Tracker
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import animations.ViewHeightAnimation
import clicks.SettingsClickListener
import orderfilter.ColorResources as DrawableUtils
import app.viewstate.MultiSourceHolder
import robot.state.QuavaTecRobotState
import listeners.ActiveRobotClickListener
import belrinex.BelriNexRobotState
import robotevents.ChangeRobotAnalyticsEvent
import robotitems.InactiveRobotViewHolder
import app.robots.selector.VibingResetAction as RedRobotSlideFinishedAction
import app.robots.selector.SelectRobotAction as RobotSlideFinishedAction
import app.robots.selector.RobotSliderController
import app.robots.selector.NotifyRobotAction as SlideStartedListener
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import robots.selector.ShowRobotAction as ActiveRobotCollapseAction
import robots.selector.ConfirmRobotAction as CollapsingActiveRobotAction
import robots.selector.DestinationRobotState
import robots.selector.SelectorAnimationListener as ExpandAnimationListener
import robots.selector.SelectRobotAction as ExpandingActiveRobotAction
import robots.selector.HomeRobotState
import selector.MarginChangeable
import robots.selector.RobotLoadState
import robots.selector.RobotAnimationEndListener as RobotSelectAnimationListener
import robots.selector.RobotChangeHandler as SlideFinishedListener
import app.ui.drawable.CornerDrawable
import app.ui.slider.SliderContent
import app.ui.slider.IconTintController
import viewactions.ViewRunnable

/**
 * Row i of itemViews shows currentRobotsList[i]. Row 0 is the active robot's slider, and the last
 * row is the settings button. The fields below depend on each other's initial values, so their
 * declaration order must stay as it is.
 */
class RobotsSelectorView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private var onStartExpanding: (() -> Unit)? = null

    internal var onExpanded: (() -> Unit)? = null

    /**
     * Called at the end of collapse and of finishSlide, after any queued change has run.
     */
    private var onCollapsed: (() -> Unit)? = null

    internal var onRobotSelectListener: ((state: RobotState) -> Unit)? = null

    internal var onSlideFinishedListener: ((fromState: RobotState, toState: RobotState) -> Unit)? = null

    /**
     * Called only when state is not a Result state: from the active row's secondary icon and from
     * an inactive Home row's primary icon.
     */
    private var onEditHomeAddressClickListener: ((state: HomeRobotState) -> Unit)? = null

    private var onEditDestinationAddressClickListener: ((state: DestinationRobotState) -> Unit)? = null

    internal var onSettingsClickListener: (() -> Unit)? = null

    /**
     * Called on every inactive-row click before any check, including clicks on an unavailable
     * BelriNex or QuavaTec row.
     */
    private var onInactiveRobotClickListener: ((state: RobotState) -> Unit)? = null

    internal var onActiveRobotClickListener: ((isOpen: Boolean) -> Unit)? = null

    /** Runs on a cancel click (order2.ViewClickDispatcher), before the selection is cleared. */
    @JvmField var onCancelListener: (() -> Unit)? = null

    /**
     * Stays null until setAnalytics is called; until then selectRobot sends no event.
     */
    private var analytics: Tracker? = null
    /**
     * Holds at most one robot change queued while an animation runs; a later request overwrites
     * it. It is run and cleared when collapse or finishSlide completes.
     */
    var pendingAction: (() -> Unit)? = null

    private val itemHeight = context.resources
        .getDimensionPixelSize(R.dimen.robots_selector_item_height)
    /**
     * The collapsed selector is exactly one row tall. Expanded, it is itemHeight times the number
     * of rows.
     */
    private val collapsedHeight = itemHeight

    /**
     * View.inflate with a non-null root attaches the layout to that root and returns the root, so
     * rootLayout is this view itself. setViewHeight on it resizes the whole selector.
     */
    private val rootLayout: ViewGroup = inflate(context, R.layout.robots_selector_root_layout, this) as ViewGroup
    private val backgroundLayout: ViewGroup = findViewById(R.id.backgroundLayout)
    private val selectedRobotLayout: ViewGroup = findViewById(R.id.selectedRobotLayout)
    private val robotsLayout: ViewGroup = findViewById(R.id.robotsLayout)
    private val progressBar: ProgressBar = findViewById(R.id.progressBar)

    /**
     * Must be initialised before the holders below, because inactiveViewHolderList reads
     * robots.size.
     */
    private var robots: List<RobotState> = defaultRobots
    /**
     * Red is active from the start, so it must be in robots; selectRobot and setActiveRobot rely
     * on this.
     */
    private var activeRobot: RobotState = RobotState.Red
    private var homeRobotState: HomeRobotState = HomeRobotState.DEFAULT
    private var destinationRobotState: DestinationRobotState = DestinationRobotState.DEFAULT
    private var belriNexRobotState: BelriNexRobotState = BelriNexRobotState.DEFAULT
    private var quavaTecRobotState: QuavaTecRobotState = QuavaTecRobotState.DEFAULT

    /**
     * The single active-row controller, kept for the life of the view. It is built from the
     * default states set just above, and later changes reach it only through the setters.
     */
    private val robotViewHolder = RobotSliderController(
        context, homeRobotState,
        belriNexRobotState,
        destinationRobotState
    )

    /**
     * Holder i shows currentRobotsList[i + 1]. Its count is robots.size - 1, and this must stay in
     * step with robots, which setRobotsList ensures.
     */
    private var inactiveViewHolders: List<InactiveRobotViewHolder> = inactiveViewHolderList
    private val addButtonHolder = MultiSourceHolder(context)
    /**
     * Declared after robotViewHolder, inactiveViewHolders and addButtonHolder, because
     * itemViewList reads all three.
     */
    private var itemViews: List<View> = itemViewList

    /**
     * The primary icon expands from ReadyState and collapses from LoadingState. SuccessResult is
     * set when expand starts and FailureResult when a collapse starts, so either Result state
     * means an animation is in flight and icon clicks are ignored.
     */
    var state: RobotLoadState = RobotLoadState.ReadyState

    /**
     * The active robot comes first, then the rest in robots order. With defaultRobots and Red
     * active this gives [Red, Green, Home, Destination, BelriNex, QuavaTec]. Index i here
     * matches row i in itemViews and inactiveViewHolders[i - 1].
     */
    val currentRobotsList: List<RobotState>
        get() = listOf(activeRobot) + robots.filter { it != activeRobot }

    /**
     * Builds one fresh holder for each non-active robot, using the state objects current at call
     * time.
     */
    private val inactiveViewHolderList: List<InactiveRobotViewHolder>
        get() {
            // robots must not be empty: with zero robots the capacity is -1, which ArrayList
            // rejects.
            val list = ArrayList<InactiveRobotViewHolder>(robots.size - 1)
            for (i in 0 until (robots.size - 1)) {
                list += InactiveRobotViewHolder(
                    context,
                    homeRobotState,
                    belriNexRobotState,
                    quavaTecRobotState
                )
            }
            return list
        }

    /**
     * With the six defaultRobots this gives 1 + 5 + 1 = 7 rows.
     */
    private val itemViewList: List<View>
        get() = listOf(robotViewHolder.view) +
            inactiveViewHolders.map { it.view } +
            listOf(addButtonHolder.source as View)

    init {
        // Rows are translated outside their bounds while expanding and collapsing, so clipping is
        // turned off for this view.
        clipChildren = false
        clipToPadding = false

        // The background clips its children to its outline, so the rounded corners of the
        // CornerDrawable apply to the rows inside it.
        backgroundLayout.clipToOutline = true

        backgroundLayout.background = CornerDrawable().apply {
            setFillColor(ContextCompat.getColor(context, R.color.wilhelm_bg_actions))
            setCornerRadius(resources.getDimensionPixelSize(R.dimen.robots_selector_bg_corner_radius))
        }

        addOnLayoutChangeListener(MarginChangeable(this))
    }

    /**
     * Shrinks an open or opening selector back to the active row. onCollapseCompletionAction runs
     * at the end only if no change was queued in pendingAction.
     */
    fun collapse(onCollapseCompletionAction: (() -> Unit)? = null) {
        // Skips when already idle or already collapsing, so a second call never restarts the
        // animation.
        if (state !is RobotLoadState.ReadyState && state !is RobotLoadState.Result.FailureResult) {
            state = RobotLoadState.Result.FailureResult

            robotViewHolder.resetButton()

            val duration = 300L

            // Row 0 stays in place; every other row slides back up and fades.
            for (i in 1 until itemViews.size) {
                animateItemOut(i)
            }

            backgroundLayout.startAnimation(ViewHeightAnimation(backgroundLayout, collapsedHeight).apply {
                this.duration = duration

                setAnimationListener(object : Animation.AnimationListener {

                    override fun onAnimationStart(animation: Animation) = Unit

                    // The robot is read when the animation ends, so a selection made during the
                    // collapse is kept.
                    override fun onAnimationEnd(animation: Animation) {
                        val robot = activeRobot
                        // Posting defers the reset until after the animation callback returns.
                        post {
                            state = RobotLoadState.ReadyState
                            // Rows are left transparent from animateItemOut. The next expand
                            // stacks them again with hideItem.
                            for (itemView in itemViews) {
                                itemView.translationY = 0.0f
                            }
                            selectRobot(robot)
                            robotViewHolder.view.alpha = 1.0f
                            selectedRobotLayout.visibility = View.GONE
                            // Отложенная смена робота выполняется вместо действия по завершении
                            pendingAction?.invoke() ?: onCollapseCompletionAction?.invoke()
                            // The elvis above runs the completion action only when nothing was
                            // queued, because invoke on a non-null pendingAction yields Unit,
                            // which is not null. Clearing the field here keeps a queued change
                            // from running twice.
                            pendingAction = null
                            robotViewHolder.refreshRobot()
                            onCollapsed?.invoke()
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation) = Unit
                })

            })
        }
    }

    /**
     * Called only from the primary icon while in ReadyState. It opens the list, animating the
     * background from one row to all rows.
     */
    private fun expand() {
        if (state !is RobotLoadState.LoadingState) {
            state = RobotLoadState.Result.SuccessResult

            onStartExpanding?.invoke()

            val duration = 300L

            // Touches on the slider are blocked and the icon becomes a chevron, so the active row
            // acts as a header while the list is open.
            robotViewHolder.apply {
                isSecondaryIconVisible = true

                sliderButton.setBlockTouches(true)
                sliderButton.setPrimaryIcon(DrawableUtils.getTintedDrawable(context, R.drawable.wilhelm_chevron_up, R.color.wilhelm_icons_primary_light_independent))
                sliderButton.setVibingAnimationEnabled(false)

                // Red with vibing enabled slides to a Red layout. Any other robot is just redrawn.
                // A null currentRobot is left as it is.
                when (currentRobot) {
                    RobotState.Red -> {
                        if (isVibingEnabled) {
                            sliderButton.slideTo(buildButtonParams(buildRedRobot()), RedRobotSlideFinishedAction(this))
                        } else {
                            currentRobot?.let { showRobot(it) }
                        }
                    }
                    else -> currentRobot?.let { showRobot(it) }
                }
            }

            // Example: with 7 rows and an itemHeight of 56 px, the selector becomes 392 px tall.
            val expandedHeight = itemHeight * itemViews.size

            // The whole view grows at once so the rows have room, while the background starts at
            // one row and grows with the animation.
            setViewHeight(rootLayout, expandedHeight)
            setViewHeight(backgroundLayout, collapsedHeight)

            // Stacks every row at the top, hidden, before the slide starts.
            for (i in 1 until itemViews.size) {
                hideItem(i)
            }

            for (i in 1 until itemViews.size) {
                // Сдвигаем блок с вышестоящими айтемами
                val item = itemViews[i]
                // The row slides from -i*itemHeight back to 0. Row 3 at 56 px moves from -168 to 0
                // over 300 ms.
                item.animate()
                    .translationYBy((i * itemHeight).toFloat())
                    .setDuration(duration)
                    .start()

                // ViewRunnable for the row is posted at the slide's midpoint, 150 ms in.
                item.postDelayed(ViewRunnable(item, 1), duration / 2)
            }

            backgroundLayout.startAnimation(ViewHeightAnimation(backgroundLayout, expandedHeight).apply {
                this.duration = duration

                setAnimationListener(ExpandAnimationListener(this@RobotsSelectorView))
            })
        }
    }

    /**
     * Unblocks switching and slides the active row to robot. The finish action is given
     * selectRobot(robot) to run, which makes that robot active.
     */
    fun slideToRobot(robot: RobotState) {
        val controller = robotViewHolder
        val onFinished = { selectRobot(robot) }
        controller.isRobotSwitchBlocked = false
        controller.sliderButton.slideTo(
            controller.buildButtonParams(controller.buildRobotParams(robot)),
            RobotSlideFinishedAction(controller, robot, onFinished)
        )
    }

    fun showRedRobotWarning() {
        val controller = robotViewHolder
        val onFinished = { bindClickListeners() }
        // Sets the blocked flag, so a later setActiveRobot call goes ahead even for the robot that
        // is already active.
        controller.isRobotSwitchBlocked = true
        controller.sliderButton.setVibingAnimationEnabled(false)
        val primaryText = controller.context.resources.getString(R.string.robots_selector_red_robot)
        val primaryTextColor = TextColor.SECONDARY_LIGHT_BN
        val backgroundColor = ContextCompat.getColor(controller.context, R.color.wilhelm_icons_warning)
        val progressColor = ContextCompat.getColor(controller.context, R.color.wilhelm_icons_warning)
        val icon = IconTintController.IconModel(
            DrawableUtils.getTintedDrawable(controller.context, R.drawable.wilhelm_stop, R.color.wilhelm_icons_secondary_light_independent),
            R.drawable.wilhelm_stop
        )
        // Both the background and progress colours use the warning colour. When the slide
        // finishes, click listeners are rebound.
        controller.sliderButton.slideTo(
            SliderContent(backgroundColor, progressColor, primaryText, primaryTextColor, null, icon, null, true),
            onFinished
        )
    }

    /**
     * position is the row index, which is 1 or greater, and robot is currentRobotsList[position]
     * at bind time.
     */
    private fun onRobotClicked(robot: RobotState, position: Int, view: View) {
        onInactiveRobotClickListener?.invoke(robot)
        // Unavailable BelriNex or QuavaTec rows report the click but start no animation.
        val isInactiveBelriNexRobot = robot == RobotState.BelriNex && !belriNexRobotState.isAvailable
        val isInactiveQuavaTecRobot = robot == RobotState.QuavaTec && !quavaTecRobotState.isAvailable

        // Acts only while the list is not idle. It then marks a collapse in progress, so icon
        // clicks are ignored.
        if (!isInactiveBelriNexRobot && !isInactiveQuavaTecRobot && state !is RobotLoadState.ReadyState) {
            state = RobotLoadState.Result.FailureResult
            robotViewHolder.resetButton()

            // Lower rows collapse more slowly: position 3 gives 400 ms.
            val duration = 100L * (position + 1)

            for (i in 1 until itemViews.size) {
                // The clicked row is replaced by an overlay that slides up to row 0. The other
                // rows slide out as in collapse.
                if (i == position) {
                    val item = itemViews[i]
                    item.alpha = 0.0f
                    // Places the overlay over the clicked row, at i*itemHeight below the top.
                    selectedRobotLayout.translationY = (i * itemHeight).toFloat()

                    val clickedRobot = currentRobotsList[i]

                    // The overlay stacks a fresh inactive-style row, which fades out, over a fresh
                    // slider row showing the same robot, which fades in. Together they cross-fade
                    // from the list look to the active look.
                    val inactiveViewHolder = InactiveRobotViewHolder(
                        context,
                        homeRobotState,
                        belriNexRobotState,
                        quavaTecRobotState
                    ).also { it.setRobot(clickedRobot) }

                    val holder = RobotSliderController(
                        context,
                        homeRobotState,
                        belriNexRobotState,
                        destinationRobotState
                    ).also { it.view.alpha = 0.0f; it.showRobot(clickedRobot) }

                    // Anything left from an earlier click is removed first, so the overlay holds
                    // exactly these two views.
                    selectedRobotLayout.removeAllViews()
                    selectedRobotLayout.addView(holder.view)
                    selectedRobotLayout.addView(inactiveViewHolder.view)
                    selectedRobotLayout.visibility = View.VISIBLE

                    // The old active row fades faster than the overlay appears.
                    robotViewHolder.view.animate()
                        .alpha(0f)
                        .setDuration(150L)
                        .start()

                    inactiveViewHolder.view.animate()
                        .alpha(0f)
                        .setDuration(duration)
                        .start()

                    holder.view.animate()
                        .alpha(1f)
                        .setDuration(duration)
                        .start()

                    // Ends at translationY 0, covering row 0.
                    selectedRobotLayout.animate()
                        .translationYBy((-i * itemHeight).toFloat())
                        .setDuration(duration)
                        .start()

                } else {
                    // Анимируем исчезновение остальных строк
                    animateItemOut(i)
                }
            }

            // The background shrinks over the same duration as the overlay slide, so both arrive
            // together.
            backgroundLayout.startAnimation(ViewHeightAnimation(backgroundLayout, collapsedHeight).apply {
                this.duration = duration

                setAnimationListener(RobotSelectAnimationListener(this@RobotsSelectorView, position))
            })
        }
    }

    fun animateItemOut(position: Int) {
        val item = itemViews[position]
        item.animate()
            .translationYBy((-position * itemHeight).toFloat())
            .setDuration(300)
            .start()
        // The fade (150 ms) ends halfway through the 300 ms slide, so the row disappears before it
        // reaches the top.
        item.animate()
            .alpha(0.0f)
            .setDuration(150)
            .start()
    }

    /**
     * Row 0 is never hidden. Callers pass indexes of 1 or more.
     */
    fun hideItem(position: Int) {
        val item = itemViews[position]
        item.alpha = 0.0f
        // Lifts the row by its own offset so it sits under row 0. Row 2 at 56 px goes to -112.
        item.translationY = (-position * itemHeight).toFloat()
    }

    /**
     * Rebuilds the row views from itemViews and resets to the collapsed idle state.
     */
    internal fun layoutRobots() {
        // Stops any background height animation so its end callback cannot undo the heights set
        // below.
        backgroundLayout.clearAnimation()

        setViewHeight(rootLayout, collapsedHeight)
        setViewHeight(backgroundLayout, collapsedHeight)
        setViewHeight(selectedRobotLayout, itemHeight)

        // Views from an earlier robots list are dropped before the current rows are added.
        robotsLayout.removeAllViews()

        val selectorHeight = itemHeight * itemViews.size
        setViewHeight(robotsLayout, selectorHeight)

        itemViews.forEachIndexed { index, itemView ->
            robotsLayout.addView(itemView)
            // Earlier rows draw on top. With 7 rows, row 0 gets z 6 and the settings row gets z 0,
            // so the active row covers the stacked hidden rows.
            itemView.z = (itemViews.lastIndex - index).toFloat()
            if (index > 0) {
                hideItem(index)
            }
        }

        state = RobotLoadState.ReadyState

        // Reassigns the rows and binds click listeners for the rebuilt views.
        selectRobot(activeRobot)

        robotViewHolder.apply {
            // Replaces any earlier handler, so repeated layouts leave exactly one.
            onRobotChanged = SlideFinishedListener(this@RobotsSelectorView)

            refreshRobot()
        }
    }

    /**
     * robot must be in robots. Otherwise the filtered list keeps all robots.size entries, one more
     * than there are holders, and indexing fails.
     */
    fun selectRobot(robot: RobotState) {
        activeRobot = robot

        robotViewHolder.showRobot(robot)

        // Fills holder i with the i-th non-active robot in robots order, matching
        // currentRobotsList[i + 1].
        robots.filter { it != robot }.forEachIndexed { index, it ->
            inactiveViewHolders[index].setRobot(it)
        }

        // Needed after every change of activeRobot, because the row handlers capture the robot for
        // their index at bind time.
        bindClickListeners()

        // Reports the controller's own blocked flag and currentRobot.
        analytics?.dispatchEvent(ChangeRobotAnalyticsEvent(
            isRobotSwitchBlocked = robotViewHolder.isRobotSwitchBlocked,
            currentRobot = robotViewHolder.currentRobot
        ))
    }

    /**
     * Requires view to already have layout params.
     */
    fun setViewHeight(view: View, height: Int) {
        view.layoutParams.height = height
        view.requestLayout()
    }

    fun bindClickListeners() {
        val currentRobotViewHolder = robotViewHolder

        // The handlers below all read state when clicked, not at bind time.
        currentRobotViewHolder.view.setOnClickListener(ActiveRobotClickListener(this, currentRobotViewHolder))

        // Toggles the list. In either Result state a click does nothing, so an animation cannot be
        // interrupted.
        currentRobotViewHolder.sliderButton.setPrimaryIconClickListener {
            when (state) {
                RobotLoadState.LoadingState -> collapse()
                RobotLoadState.ReadyState -> expand()
                else -> Unit
            }
        }

        // Address editing is offered only for Home and Destination, and only when no animation is
        // running.
        currentRobotViewHolder.sliderButton.setSecondaryIconClickListener {
            if (state !is RobotLoadState.Result) {
                when (currentRobotViewHolder.currentRobot) {
                    RobotState.Home -> {
                        onEditHomeAddressClickListener?.invoke(homeRobotState)
                    }
                    RobotState.Destination -> {
                        onEditDestinationAddressClickListener?.invoke(destinationRobotState)
                    }
                    else -> Unit
                }
            }
        }

        // robotAtIndex is fixed here, which is why selectRobot rebinds after each change.
        inactiveViewHolders.forEachIndexed { index, robotViewHolder ->
            val robotAtIndex = currentRobotsList[index + 1]

            robotViewHolder.view.setOnClickListener { view ->
                onRobotClicked(robotAtIndex, index + 1, view)
            }

            // Only a Home row reacts to its icon. It opens home address editing, which is ignored
            // mid-animation.
            robotViewHolder.sliderButton.setPrimaryIconClickListener {
                if (state !is RobotLoadState.Result) {
                    when (robotAtIndex) {
                        RobotState.Home -> {
                            onEditHomeAddressClickListener?.invoke(homeRobotState)
                        }
                        else -> {
                            // ignored
                        }
                    }
                }
            }
        }

        (addButtonHolder.source as View).setOnClickListener(SettingsClickListener(this))
    }

    /**
     * Stops every slider animator and drops its listeners so none keeps running after detach. Null
     * entries are skipped.
     */
    override fun onDetachedFromWindow() {
        for (animator in robotViewHolder.sliderButton.getAnimators()) {
            animator?.cancel()
            animator?.removeAllListeners()
        }
        super.onDetachedFromWindow()
    }

    /**
     * Throws IllegalArgumentException if active is not in robots.
     */
    fun setActiveRobot(active: RobotState) {
        require(robots.contains(active)) { "$active is not in $robots" }
        // A call is skipped when the robot is already active, unless switching is blocked, as
        // after showRedRobotWarning.
        if (active != activeRobot || robotViewHolder.isRobotSwitchBlocked) {
            require(robots.contains(active)) { "$active is not in $robots" }
            // When open, the list collapses and then switches. When idle, the slider moves at
            // once. While expanding or collapsing, the change is queued in pendingAction and
            // replaces any earlier one.
            when (state) {
                is RobotLoadState.LoadingState -> collapse(ActiveRobotCollapseAction(this, active))
                is RobotLoadState.ReadyState -> slideToRobot(active)
                is RobotLoadState.Result.SuccessResult -> pendingAction = ExpandingActiveRobotAction(this, active)
                is RobotLoadState.Result.FailureResult -> pendingAction = CollapsingActiveRobotAction(this, active)
                else -> Unit
            }
        }
    }

    fun setAnalytics(analytics: Tracker) {
        this.analytics = analytics
    }

    /**
     * Inactive rows hold no destination state, so only the active row is updated. It is redrawn
     * only if it shows Destination.
     */
    internal fun setDestinationRobotState(destinationRobotState: DestinationRobotState) {
        this.destinationRobotState = destinationRobotState
        robotViewHolder.destinationRobotState = destinationRobotState
        val currentRobot = robotViewHolder.currentRobot
        if (currentRobot != null && currentRobot == RobotState.Destination) {
            robotViewHolder.showRobot(currentRobot)
        }
    }

    /**
     * Future holders from inactiveViewHolderList also pick up the stored value.
     */
    internal fun setHomeRobotState(homeRobotState: HomeRobotState) {
        this.homeRobotState = homeRobotState
        robotViewHolder.homeRobotState = homeRobotState
        val currentRobot = robotViewHolder.currentRobot
        if (currentRobot != null && currentRobot == RobotState.Home) {
            robotViewHolder.showRobot(currentRobot)
        }
        // Redraws only a row currently showing Home.
        for (holder in inactiveViewHolders) {
            holder.homeRobotState = homeRobotState
            val robot = holder.robot
            if (robot != null && robot == RobotState.Home) {
                holder.setRobot(robot)
            }
        }
    }

    /**
     * The active row's controller is built without a QuavaTec state, so only inactive rows are
     * updated. The stored value also decides in onRobotClicked whether a QuavaTec row is
     * available.
     */
    fun setQuavaTecRobotState(quavaTecRobotState: QuavaTecRobotState) {
        this.quavaTecRobotState = quavaTecRobotState
        for (holder in inactiveViewHolders) {
            holder.quavaTecRobotState = quavaTecRobotState
            val robot = holder.robot
            if (robot != null && robot == RobotState.QuavaTec) {
                holder.setRobot(robot)
            }
        }
    }

    fun setOnActiveRobotClickListener(onActiveRobotClickListener: (isOpen: Boolean) -> Unit) {
        this.onActiveRobotClickListener = onActiveRobotClickListener
    }

    fun setOnCollapsed(onCollapsed: () -> Unit) {
        this.onCollapsed = onCollapsed
    }

    fun setOnEditDestinationAddressClickListener(onEditDestinationAddressClickListener: (state: DestinationRobotState) -> Unit) {
        this.onEditDestinationAddressClickListener = onEditDestinationAddressClickListener
    }

    fun setOnEditHomeAddressClickListener(onEditHomeAddressClickListener: (state: HomeRobotState) -> Unit) {
        this.onEditHomeAddressClickListener = onEditHomeAddressClickListener
    }

    fun setOnExpanded(onExpanded: () -> Unit) {
        this.onExpanded = onExpanded
    }

    fun setOnInactiveRobotClickListener(onInactiveRobotClickListener: (state: RobotState) -> Unit) {
        this.onInactiveRobotClickListener = onInactiveRobotClickListener
    }

    fun setOnRobotSelectListener(onRobotSelectListener: (state: RobotState) -> Unit) {
        this.onRobotSelectListener = onRobotSelectListener
    }

    fun setOnSettingsClickListener(onSettingsClickListener: () -> Unit) {
        this.onSettingsClickListener = onSettingsClickListener
    }

    fun setOnSlideFinishedListener(onSlideFinishedListener: (fromState: RobotState, toState: RobotState) -> Unit) {
        this.onSlideFinishedListener = onSlideFinishedListener
    }

    fun setOnSlideStartedListener(onSlideStartedListener: (state: RobotState) -> Unit) {
        // The listener is not stored. It is wrapped and handed to the existing controller's
        // slider.
        val controller = robotViewHolder
        controller.sliderButton.setOnSlideStartedListener(SlideStartedListener(controller, onSlideStartedListener))
    }

    fun setOnStartExpanding(onStartExpanding: () -> Unit) {
        this.onStartExpanding = onStartExpanding
    }

    fun setBelriNexState(belriNexRobotState: BelriNexRobotState) {
        this.belriNexRobotState = belriNexRobotState
        robotViewHolder.belriNexRobotState = belriNexRobotState
        val currentRobot = robotViewHolder.currentRobot
        if (currentRobot != null && currentRobot == RobotState.BelriNex) {
            robotViewHolder.showRobot(currentRobot)
        }
        for (holder in inactiveViewHolders) {
            holder.belriNexRobotState = belriNexRobotState
            val robot = holder.robot
            if (robot != null && robot == RobotState.BelriNex) {
                holder.setRobot(robot)
            }
        }
    }

    fun setProgressBarVisible(isVisible: Boolean) {
        // INVISIBLE keeps the bar's space in the layout.
        progressBar.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    fun setProgressListener(progressListener: ((progress: Int) -> Unit)?) {
        robotViewHolder.sliderButton.setProgressListener(progressListener)
    }

    /**
     * Rebuilds the rows for a new robots list. An equal list does nothing.
     */
    fun setRobotsList(robotsList: List<RobotState>) {
        if (robots != robotsList) {
            robots = robotsList
            // The holders are rebuilt before itemViews, because itemViewList reads
            // inactiveViewHolders.
            inactiveViewHolders = inactiveViewHolderList
            itemViews = itemViewList
            // Defers layoutRobots to the next layout pass. Until then, the old rows stay in
            // robotsLayout.
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself first makes the listener run once per list change.
                    view.removeOnLayoutChangeListener(this)
                    layoutRobots()
                }
            })
            // Triggers the layout pass that runs the listener. The activeRobot must also be in the
            // new list, for the selectRobot call inside layoutRobots.
            requestLayout()
        }
    }

    companion object {
        /**
         * The end of a click on an inactive robot (posted once the background has shrunk), as
         * collapse ends: the selector is idle again with [robot] active, [onSelected] runs, then a
         * change queued meanwhile, and the active row is redrawn collapsed.
         */
        @JvmStatic
        fun finishSlide(view: RobotsSelectorView, robot: RobotState, onSelected: () -> Unit) {
            view.state = RobotLoadState.ReadyState
            for (itemView in view.itemViews) {
                itemView.translationY = 0.0f
            }
            view.selectRobot(robot)
            view.robotViewHolder.view.alpha = 1.0f
            view.selectedRobotLayout.visibility = View.GONE
            // Unlike collapse, where a queued change replaces the completion action, here
            // onSelected always runs and a queued change runs after it.
            onSelected()
            view.pendingAction?.invoke()
            view.pendingAction = null
            view.robotViewHolder.refreshRobot()
            view.onCollapsed?.invoke()
        }

        /**
         * Six robots give five inactive rows and seven rows in all. Any robot passed to
         * setActiveRobot must be in the current robots list, which starts as this one.
         */
        val defaultRobots = listOf(
            RobotState.Green,
            RobotState.Home,
            RobotState.Destination,
            RobotState.BelriNex,
            RobotState.Red,
            RobotState.QuavaTec
        )
    }
}
