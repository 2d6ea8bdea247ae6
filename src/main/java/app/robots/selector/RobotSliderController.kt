/*
 * Drives a slider button that shows one robot state at a time and switches to another when the
 * user finishes a slide. showRobot fills the button from buildRobotParams, which turns each
 * RobotState and the home, destination and BelriNex address states into icons, colors and texts.
 * It also registers a slide handler that animates to the target robot and hands a
 * RobotChangeNotifier to the button. Red gets its own delayed shake, text and icon animation from
 * startRedRobotAnimation, which also turns on vibing. currentRobot and isVibingEnabled are read or
 * written by the small action classes as well, while isSecondaryIconVisible feeds touch blocking
 * and icon visibility.
 */
package app.robots.selector

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable as d_2
import animation.ViewAnimators
import app.ui.drawable.CornerDrawable
import app.ui.slider.FadeInListener
import app.ui.slider.IconTintController
import app.ui.slider.ResetIconListener
import app.ui.slider.SliderAnimationListener as SliderAnimationEndListener
import app.ui.slider.SliderContent
import app.ui.slider.SliderMultiAnimatorUpdateListener
import app.ui.slider.SliderScaleResetListener
import orderfilter.ColorResources
import belrinex.BelriNexRobotState
import robot.state.DestinationAddress
import robot.state.HomeAddress
import robots.selector.DestinationRobotState
import robots.selector.HomeRobotState
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import ru.zennomex.robotsselector.RobotState
import ru.zennomex.robotsselector.slider.SliderButton

class RobotSliderController(
    val context: Context,
    var homeRobotState: HomeRobotState,
    var belriNexRobotState: BelriNexRobotState,
    var destinationRobotState: DestinationRobotState
) {

    /**
     * RobotChangeNotifier calls this with the robot shown before a slide and the robot slid to;
     * while it is null, switches go unreported.
     */
    var onRobotChanged: ((oldRobotState: RobotState, newRobotState: RobotState) -> Unit)? = null

    /**
     * Robot the button shows, set by showRobot and SelectRobotAction; it is null until one of them
     * runs, and refreshRobot does nothing while it stays null.
     */
    var currentRobot: RobotState? = null

    /**
     * Inflated with no parent, so the owner of the controller has to add it to a view hierarchy
     * itself.
     */
    val view = View.inflate(context, R.layout.robots_selector_robot_layout, null)!!
    val sliderButton: SliderButton = view.findViewById(R.id.sliderButton)

    /**
     * While false, showRobot hides the secondary icon; the value also becomes blockTouches for
     * every robot except Red and isFrozen in the red animation, and refreshRobot sets it back to
     * false.
     */
    var isSecondaryIconVisible = false
    /**
     * While true, showRobot returns at once and leaves both the button and currentRobot unchanged.
     */
    var isLocked = false
    /**
     * Set by the red animation's callback, and cleared by showRobot and by VibingResetAction.
     */
    var isVibingEnabled = false

    /**
     * Set while the red robot warning shows, so that the selector switches even to the robot it
     * already shows; cleared by the next slide to a robot.
     */
    var isRobotSwitchBlocked = false

    /**
     * Sets the same chevron that resetButton restores, plus a transparent background with rounded
     * corners.
     */
    init {
        sliderButton.setPrimaryIcon(
            ColorResources.getTintedDrawable(
                context,
                R.drawable.wilhelm_chevron_down,
                R.color.wilhelm_icons_primary_light_independent
            )
        )

        sliderButton.background = CornerDrawable().apply {
            setFillColor(ContextCompat.getColor(context, R.color.colorTransparent))
            setCornerRadius(context.resources.getDimensionPixelSize(R.dimen.robots_selector_bg_corner_radius))
        }
    }

    /**
     * Rebuilds every part of the button for the given robot and registers the slide handler;
     * tints, texts and the secondary icon come from buildRobotParams, so the address states should
     * be current before this is called.
     */
    fun showRobot(robot: RobotState) {
        if (isLocked) return

        this.currentRobot = robot
        this.isVibingEnabled = false

        val robotViewParams = buildRobotParams(robot)
        val iconResIds = robotViewParams.icon
        val slideIcon = IconTintController.IconModel(
            icon = ColorResources.getTintedDrawable(context, iconResIds.iconResId, iconResIds.tintResId),
            resId = iconResIds.iconResId
        )

        sliderButton.setSliderIcon(slideIcon)
        // Start tint comes from positiveColorResId and end tint from warningColorResId; Red swaps
        // these ids, so its slider runs from warning to positive.
        sliderButton.setStartBackgroundTint(ContextCompat.getColor(context, robotViewParams.colors.positiveColorResId))
        sliderButton.setEndBackgroundTint(ContextCompat.getColor(context, robotViewParams.colors.warningColorResId))
        sliderButton.primaryText = robotViewParams.primaryText.text
        sliderButton.secondaryText = robotViewParams.secondaryContent.text
        sliderButton.setSecondaryIcon(if (isSecondaryIconVisible) robotViewParams.secondaryContent.drawable else null)
        sliderButton.setBlockTouches(robotViewParams.blockTouches)

        // Every branch of buildRobotParams fills robot, with Red for each non-red state and Green
        // for Red, so a slide from Home ends on Red and a slide from Red ends on Green.
        val nextRobot: RobotState? = robotViewParams.robot
        nextRobot?.let {
            // The handler closes over robot as the old state and it as the new one, and both go
            // into the notifier.
            sliderButton.setOnSlideFinished {
                // Built from the target robot, not the shown one, so the next slider takes the
                // target's tint, icon and texts.
                val currentRobotParams = buildRobotParams(it)
                val currentButtonParams = buildButtonParams(currentRobotParams)

                val robotChangeNotifier = RobotChangeNotifier(
                    this,
                    oldRobot = robot,
                    newRobot = it
                )

                // The current slider shrinks and fades out towards the target
                val slideAwayAnimator = AnimatorSet().apply {
                    // Scales from 1.0 down to targetSize / sliderSize; for example, a 24 px target
                    // and a 48 px slider end at 0.5. A 255-to-0 int animation feeds the button's
                    // update listener alongside.
                    playTogether(
                        ViewAnimators.fadeOut(sliderButton.sliderContainer),
                        ViewAnimators.scale(
                            sliderButton.sliderContainer,
                            1.0f,
                            sliderButton.sliderTargetController.targetSize / sliderButton.sliderTargetController.sliderSize
                        ),
                        ValueAnimator.ofInt(255, 0).apply {
                            addUpdateListener(SliderMultiAnimatorUpdateListener(sliderButton, 1))
                        }
                    )
                    addListener(SliderScaleResetListener(sliderButton))
                    // 200 ms here plus 300 ms for the slide-in gives 500 ms, because the two sets
                    // run one after the other.
                    duration = 200L
                }

                // Uses a fresh mutated copy of the slider drawable, so tinting it with the
                // target's primary color leaves the original drawable's shared state untouched;
                // the result is null when there is no constant state.
                sliderButton.nextSliderView.background = sliderButton.sliderButtonController.drawable.constantState
                    ?.newDrawable()
                    ?.mutate()
                    ?.apply { setTint(currentButtonParams.primaryIconColor) }
                // buildButtonParams always sets secondaryIcon, holding the target robot's main
                // icon, so this assertion holds.
                sliderButton.nextSliderIconView.background = currentButtonParams.secondaryIcon!!.icon
                // Reset before the fade-in, so leftover translation, scale or alpha from an
                // earlier slide does not show and the fade starts fully transparent.
                sliderButton.nextSliderView.apply {
                    translationX = 0.0f
                    scaleX = 1.0f
                    scaleY = 1.0f
                    alpha = 0.0f
                    visibility = View.VISIBLE
                }

                // The slider of the next robot grows back from the target with its icon spinning
                val slideInAnimator = AnimatorSet().apply {
                    // Reverses the slide-away scale, from targetSize / sliderSize back to 1.0,
                    // while the icon turns once and the texts change to the target's.
                    playTogether(
                        ViewAnimators.fadeIn(sliderButton.nextSliderView),
                        ViewAnimators.scale(
                            sliderButton.nextSliderView,
                            sliderButton.sliderTargetController.targetSize / sliderButton.sliderTargetController.sliderSize,
                            1.0f
                        ),
                        ViewAnimators.rotate(sliderButton.nextSliderIconView, 0.0f, 360.0f),
                        sliderButton.createTextChangeAnimator(
                            currentButtonParams.primaryText,
                            currentButtonParams.secondaryText,
                            currentButtonParams.primaryTextColor
                        )
                    )
                    duration = 300L
                    addListener(ResetIconListener(sliderButton, currentButtonParams, currentButtonParams))
                }

                // Sequential, so the new slider appears only after the old one has vanished.
                val slideAnimator = AnimatorSet()
                slideAnimator.playSequentially(slideAwayAnimator, slideInAnimator)
                // The notifier goes to the button together with the combined animator, which is
                // kept on the button as slideAnimator before it starts.
                sliderButton.attachAnimationCallbacks(slideAnimator, currentButtonParams, robotChangeNotifier)
                sliderButton.slideAnimator = slideAnimator
                slideAnimator.start()
            }
        }
    }

    /**
     * Redraws the current robot, for example after an address state changes; Red replays the
     * go-to-line animation instead of calling showRobot, so isLocked is not checked on that path.
     */
    fun refreshRobot() {
        isSecondaryIconVisible = false
        when (currentRobot) {
            RobotState.Red -> startRedRobotAnimation()

            null -> return
            else -> showRobot(currentRobot!!)
        }
    }

    /**
     * Restores the chevron set in init, drops the secondary icon and lets touches through again;
     * texts and tints stay as they were.
     */
    fun resetButton() {
        sliderButton.setPrimaryIcon(
            ColorResources.getTintedDrawable(
                context,
                R.drawable.wilhelm_chevron_down,
                R.color.wilhelm_icons_primary_light_independent
            )
        )
        sliderButton.setSecondaryIcon(null)
        sliderButton.setBlockTouches(false)
    }

    /**
     * Turns the button into a go-to-line prompt: after 1000 ms it shakes, changes the text and
     * then blinks, and swaps the slider icon for a right arrow, all at the same time.
     */
    fun startRedRobotAnimation() {
        val primaryText = context.resources.getString(R.string.robots_selector_red_robot_go_to_line)
        val primaryTextColor = TextColor.WHITE
        val iconResIds = IconResIds(R.drawable.wilhelm_arrow_right, R.color.wilhelm_icons_primary_light_independent)
        // Warning becomes the primary icon color and positive the secondary one, the reverse of
        // non-red robots; isFrozen follows isSecondaryIconVisible.
        val buttonParams = SliderContent(
            primaryIconColor = ContextCompat.getColor(context, R.color.wilhelm_icons_warning),
            secondaryIconColor = ContextCompat.getColor(context, R.color.wilhelm_icons_positive),
            primaryText = primaryText,
            primaryTextColor = primaryTextColor,
            secondaryText = null,
            secondaryIcon = IconTintController.IconModel(
                icon = ColorResources.getTintedDrawable(context, iconResIds.iconResId, iconResIds.tintResId),
                resId = iconResIds.iconResId
            ),
            oldSecondaryIcon = null,
            isFrozen = isSecondaryIconVisible
        )

        // Handed to the button with the animator; it sets isVibingEnabled, which showRobot and
        // VibingResetAction clear later.
        val animationListener = { isVibingEnabled = true; sliderButton.setVibingAnimationEnabled(true) }

        // Shaking, the text change and the icon swap run together after a delay
        val goToLineAnimator = AnimatorSet()
        goToLineAnimator.startDelay = 1000L

        // A repeatCount of 1 plays the 500 ms shake twice, so it lasts 1000 ms after the start
        // delay.
        val shakeAnimator = sliderButton.createShakeAnimator().apply {
            repeatCount = 1
            duration = 500L
        }

        // Text change first, then the blink.
        val textAnimator = AnimatorSet().apply {
            playSequentially(
                sliderButton.createTextChangeAnimator(
                    buttonParams.primaryText,
                    buttonParams.secondaryText,
                    buttonParams.primaryTextColor
                ),
                sliderButton.createBlinkAnimator()
            )
        }

        val icon = buttonParams.secondaryIcon!!
        // The arrow is placed on nextIconView before the fade, so it is already there when it
        // fades in over the old icon.
        sliderButton.nextIconView.background = icon.icon
        val iconAnimator = AnimatorSet().apply {
            playTogether(
                ViewAnimators.fadeOut(sliderButton.sliderIconView),
                ViewAnimators.fadeIn(sliderButton.nextIconView)
            )
            addListener(FadeInListener(sliderButton, icon))
        }

        // All three start together once the delay ends; the set is stored on the button as
        // goToLineAnimator before it starts.
        goToLineAnimator.playTogether(shakeAnimator, textAnimator, iconAnimator)
        goToLineAnimator.addListener(SliderAnimationEndListener(sliderButton))
        sliderButton.attachAnimationCallbacks(goToLineAnimator, buttonParams, animationListener)
        sliderButton.goToLineAnimator = goToLineAnimator
        goToLineAnimator.start()
    }

    /**
     * Maps a robot state to everything showRobot and buildButtonParams need. The when is an
     * expression, so every RobotState value needs a branch, and the home, destination and BelriNex
     * branches read their address state at call time.
     */
    fun buildRobotParams(robot: RobotState): RobotViewParams {
        return when (robot) {
            RobotState.Home -> {
                val homeRobotIconResIds = IconResIds(R.drawable.wilhelm_house, R.color.wilhelm_icons_primary_light_independent)
                val homeRobotColorResIds = ColorResIds(R.color.wilhelm_icons_positive, R.color.wilhelm_icons_warning)
                val homeRobotPrimaryText = PrimaryText(context.resources.getString(R.string.robots_selector_home_robot))
                // Also starts or stops the home loader drawable as a side effect.
                val homeRobotSecondaryContent = buildHomeRobotSecondaryContent()

                RobotViewParams(
                    icon = homeRobotIconResIds,
                    colors = homeRobotColorResIds,
                    primaryText = homeRobotPrimaryText,
                    secondaryContent = homeRobotSecondaryContent,
                    robot = RobotState.Red,
                    blockTouches = isSecondaryIconVisible
                )
            }
            RobotState.Green -> {
                RobotViewParams(
                    icon = IconResIds(R.drawable.wilhelm_radar, R.color.wilhelm_icons_primary_light_independent),
                    colors = ColorResIds(R.color.wilhelm_icons_positive, R.color.wilhelm_icons_warning),
                    primaryText = PrimaryText(context.resources.getString(R.string.robots_selector_green_robot_active)),
                    secondaryContent = SecondaryContent(null),
                    robot = RobotState.Red,
                    blockTouches = isSecondaryIconVisible
                )
            }
            RobotState.Red -> buildRedRobot()
            RobotState.Destination -> {
                val destinationRobotIconResIds = IconResIds(R.drawable.wilhelm_pin, R.color.wilhelm_icons_primary_light_independent)
                val destinationRobotColorResIds = ColorResIds(R.color.wilhelm_icons_positive, R.color.wilhelm_icons_warning)
                val destinationRobotPrimaryText = PrimaryText(context.resources.getString(R.string.robots_selector_destination_robot))
                val destinationSecondaryContent = buildDestinationRobotSecondaryContent()

                RobotViewParams(
                    icon = destinationRobotIconResIds,
                    colors = destinationRobotColorResIds,
                    primaryText = destinationRobotPrimaryText,
                    secondaryContent = destinationSecondaryContent,
                    robot = RobotState.Red,
                    blockTouches = isSecondaryIconVisible
                )
            }
            RobotState.BelriNex -> {
                val belriNexRobotIconResIds = IconResIds(R.drawable.wilhelm_plane, R.color.wilhelm_icons_primary_light_independent)
                // BelriNex takes the special color as its positive color in place of the usual
                // positive one.
                val belriNexRobotColorResIds = ColorResIds(R.color.wilhelm_icons_special, R.color.wilhelm_icons_warning)
                val belriNexRobotPrimaryText = PrimaryText(context.resources.getString(R.string.robots_selector_port_queue_robot_active))
                val belriNexSecondaryContent = buildBelriNexRobotSecondaryContent()

                RobotViewParams(
                    icon = belriNexRobotIconResIds,
                    colors = belriNexRobotColorResIds,
                    primaryText = belriNexRobotPrimaryText,
                    secondaryContent = belriNexSecondaryContent,
                    robot = RobotState.Red,
                    blockTouches = isSecondaryIconVisible
                )
            }
            RobotState.QuavaTec -> {
                RobotViewParams(
                    icon = IconResIds(R.drawable.robots_selector_icon_hot_orders_robot, R.color.wilhelm_icons_primary_light_independent),
                    colors = ColorResIds(R.color.robots_selector_icon_hot_robot, R.color.wilhelm_icons_warning),
                    primaryText = PrimaryText("Горящие заказы"),
                    secondaryContent = SecondaryContent(null),
                    robot = RobotState.Red,
                    blockTouches = isSecondaryIconVisible
                )
            }
        }
    }

    /**
     * Red is the only state whose slide target is Green, whose tint ids run from warning to
     * positive, and whose blockTouches ignores isSecondaryIconVisible.
     */
    fun buildRedRobot(): RobotViewParams = RobotViewParams(
        icon = IconResIds(R.drawable.wilhelm_stop, R.color.wilhelm_icons_primary_light_independent),
        colors = ColorResIds(R.color.wilhelm_icons_warning, R.color.wilhelm_icons_positive),
        primaryText = PrimaryText(context.resources.getString(R.string.robots_selector_red_robot)),
        secondaryContent = SecondaryContent(null),
        robot = RobotState.Green,
        blockTouches = false
    )

    /**
     * Available shows the address itself and Unavailable shows the edit prompt string; while the
     * destination address loads, the edit icon is dropped rather than replaced.
     */
    private fun buildDestinationRobotSecondaryContent(): SecondaryContent {
        val secondaryText =
            when (val destinationRobotState = destinationRobotState.address) {
                is DestinationAddress.Available -> destinationRobotState.address
                is DestinationAddress.Unavailable -> context.resources.getString(R.string.robots_selector_home_adress_edit)
            }

        val secondaryIcon = ColorResources.getTintedDrawable(context, R.drawable.wilhelm_edit, R.color.wilhelm_icons_secondary_light_independent)
        val isShowingLoader = this.destinationRobotState.isDestinationAddressLoading
        val secondaryIconResId = if (isShowingLoader) null else secondaryIcon

        return SecondaryContent(secondaryText, secondaryIconResId)
    }

    /**
     * An empty address maps to null text and any other address is shown unchanged; no secondary
     * icon is set.
     */
    private fun buildBelriNexRobotSecondaryContent(): SecondaryContent {
        val secondaryText =
            when (val belriNexState = belriNexRobotState.address) {
                "" -> null
                else -> belriNexState
            }

        return SecondaryContent(secondaryText)
    }

    /**
     * Progress drawable from the last home build made while the home address was loading, kept so
     * the next build can stop it.
     */
    private var homeLoaderDrawable: d_2? = null

    /**
     * Uses the same text rule as destination, but while loading a started spinner takes the place
     * of the edit icon.
     */
    private fun buildHomeRobotSecondaryContent(): SecondaryContent {
        val secondaryText =
            when (val homeRobotState = homeRobotState.address) {
                is HomeAddress.Available -> homeRobotState.address
                is HomeAddress.Unavailable -> context.resources.getString(R.string.robots_selector_home_adress_edit)
            }

        // While the home address is loading a progress indicator replaces the edit icon
        homeLoaderDrawable?.stop()
        // Any earlier spinner was stopped just above, so repeated builds do not leave the
        // referenced spinner running; the reference is kept when not loading.
        val secondaryIcon: Drawable =
            if (homeRobotState.isHomeAddressLoading) {
                d_2(view.context).apply {
                    // 127 on the 0 to 255 alpha scale makes the white spinner about half opaque.
                    alpha = 127
                    setColorSchemeColors(ContextCompat.getColor(context, R.color.wilhelm_white))
                }.also {
                    homeLoaderDrawable = it
                    it.start()
                }
            } else {
                ColorResources.getTintedDrawable(context, R.drawable.wilhelm_edit, R.color.wilhelm_icons_secondary_light_independent)
            }

        return SecondaryContent(secondaryText, secondaryIcon)
    }

    /**
     * Turns view params into slider content for the slide-in. secondaryIcon takes the robot's main
     * icon, oldSecondaryIcon takes the secondary content drawable, and isFrozen copies
     * blockTouches.
     */
    fun buildButtonParams(params: RobotViewParams): SliderContent = SliderContent(
        primaryIconColor = ContextCompat.getColor(context, params.colors.positiveColorResId),
        secondaryIconColor = ContextCompat.getColor(context, params.colors.warningColorResId),
        primaryText = params.primaryText.text,
        primaryTextColor = params.primaryText.textColor,
        secondaryText = params.secondaryContent.text,
        secondaryIcon = IconTintController.IconModel(
            icon = ColorResources.getTintedDrawable(context, params.icon.iconResId, params.icon.tintResId),
            resId = params.icon.iconResId
        ),
        oldSecondaryIcon = params.secondaryContent.drawable,
        isFrozen = params.blockTouches
    )

    /**
     * robot is the state a finished slide switches to; blockTouches goes both to setBlockTouches
     * and to isFrozen.
     */
    class RobotViewParams(
        val icon: IconResIds,
        val colors: ColorResIds,
        val primaryText: PrimaryText,
        val secondaryContent: SecondaryContent,
        val robot: RobotState?,
        val blockTouches: Boolean
    )

    class IconResIds(
        val iconResId: Int,
        val tintResId: Int
    )

    /**
     * The positive id feeds the start tint and primaryIconColor, and the warning id feeds the end
     * tint and secondaryIconColor, whatever colors the ids actually hold.
     */
    class ColorResIds(
        val positiveColorResId: Int,
        val warningColorResId: Int
    )

    /**
     * drawable defaults to null, which showRobot passes to setSecondaryIcon just as it does when
     * the icon is hidden.
     */
    class SecondaryContent(
        val text: CharSequence?,
        val drawable: Drawable? = null
    )

    /**
     * textColor defaults to white; only buildButtonParams reads it.
     */
    class PrimaryText(val text: CharSequence, val textColor: TextColor = TextColor.WHITE)
}
