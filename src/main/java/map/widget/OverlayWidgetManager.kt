/*
 * Manages the overlay windows around a floating button: the button itself, its tooltip, the robot
 * switching menu and a 1x1 view that reports system insets. Positions come from
 * calculatePositioningParams, which merges the positioner's result for the current display with a
 * position the presenter has saved for that orientation. updateLayoutForOrientation pushes those
 * positions to the button and the tooltip whenever the padding or the configuration changes. As
 * ComponentCallbacks it reacts to configuration changes by re-adding the insets view and re-laying
 * out, and it closes the widget through the presenter's router if a window cannot be added.
 * destroy tears the windows down and unregisters the callbacks.
 */
package map.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.transition.MaterialContainerTransform
import app.chatbutton.IconColor
import app.chatbutton.PaymentState
import app.display.DisplayState
import app.hints.MessageHiddenEvent
import app.insets.ContainerPadding
import app.logging.ErrorLogger
import app.messages.MessageClickedEvent
import app.sheet2.applyWindowInsets
import app.tooltip.position.DefaultPositioner
import app.tooltip.position.Positioner
import app.tooltip.position.PositioningParams
import app.tooltip.position.ScreenOrientation
import app.ui.DeviceUtils
import app.ui.util.UiHelpers.setTextColorSafe
import buttonstyle.ButtonStyle
import buttonstyle.DefaultButtonStyle
import app.window2.WindowViewUtils
import mapwidget.HideForeverDialog
import orderfilter.ColorResources
import ru.zennomex.driver.R

/**
 * The presenter is cast to FloatingButtonPresenter wherever analytics, use cases, the logger or
 * the router are needed, so any other FloatingButtonContract implementation throws
 * ClassCastException at those points.
 */
class OverlayWidgetManager(
    val context: Context,
    val presenter: FloatingButtonContract
) : ComponentCallbacks {

    /**
     * Null before a button is set and after destroy; every method here that uses it returns early
     * or skips its part when it is null.
     */
    var widget: FloatingDriverButton? = null
    var tooltip: FloatingMessageView? = null
    /**
     * Set to null as soon as showSwitchingMenu starts closing the menu, so later status updates
     * and configuration changes no longer reach a menu that is animating away.
     */
    var switchingMenu: SwitchingMenuWidget? = null
    var overlayHandle: HideForeverDialog? = null
    var buttonStyle: ButtonStyle = DefaultButtonStyle

    /**
     * The set started last by animateIconAlpha, kept so that the next call and destroy can cancel
     * it.
     */
    var animator: Animator? = null

    /**
     * The 1x1 insets view created by addTouchOverlay; it is added there and removed there or in
     * destroy.
     */
    private var insetsView: View? = null

    /**
     * Latest system bar padding, written on API 30+ by calculatePositioningParams and by the
     * insets callback in addTouchOverlay; while null, createDisplayState uses zero padding.
     */
    var containerPadding: ContainerPadding? = null

    var positionCalculator: Positioner = DefaultPositioner
    val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * Computed during construction, so windowManager, positionCalculator and containerPadding must
     * stay declared above this line; below it, the call would read them before they are
     * initialised.
     */
    var positioningParams = calculatePositioningParams()

    /**
     * Has a side effect: on API 30+ it overwrites containerPadding with the current window's
     * system bar insets before the display state is built, so that state uses fresh padding even
     * before any insets callback.
     */
    fun calculatePositioningParams(): PositioningParams {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val systemBarInsets = windowManager.currentWindowMetrics.windowInsets.getInsets(
                android.view.WindowInsets.Type.systemBars()
            )

            containerPadding = ContainerPadding(
                systemBarInsets.left,
                systemBarInsets.top,
                systemBarInsets.right,
                systemBarInsets.bottom
            )
        }
        val displayState = createDisplayState()
        // A position saved for this orientation replaces the positioner's start position, while
        // the dragging area always comes from the positioner.
        val savedPosition = (presenter as FloatingButtonPresenter).getButtonPositionUseCase.getPosition(displayState.orientation)
        val positioningParams = positionCalculator.positionFor(displayState)

        return if (savedPosition != null) {
            PositioningParams(savedPosition, positioningParams.draggingArea)
        } else {
            positioningParams
        }
    }

    /**
     * Combines the rotation, the real display size (which includes the system bars) and the
     * current padding.
     */
    fun createDisplayState(): DisplayState {
        val orientation = ScreenOrientation.fromRotation(windowManager.defaultDisplay.rotation)
        val realSize = Point()
        windowManager.defaultDisplay.getRealSize(realSize)
        return DisplayState(realSize, orientation, containerPadding ?: defaultPadding)
    }

    /** Puts the button on screen and starts listening to the system insets. */
    fun show() {
        widget?.show()
        // Does nothing when ColorResources.isEnabled is false or no button is set.
        addTouchOverlay()
    }

    fun destroy() {
        // Cancelling a started set still calls its onAnimationEnd, so a pending end callback from
        // animateIconAlpha runs at this point.
        animator?.cancel()
        val widget = widget
        widget?.apply {
            onShown = null
            onHidden = null
            closeListener = null
        }
        // removeView is called only while the view still has a parent, because WindowManager
        // throws for a view it does not hold.
        insetsView?.let { if (it.parent != null) windowManager.removeView(it) }
        insetsView = null
        widget?.removeViews()
        this.widget = null
        removeSwitchingMenu()
        hideTooltip()
        // After the last window is removed, the component callbacks are unregistered from the
        // application context, so onConfigurationChanged stops reaching this manager.
        overlayHandle?.removeFromWindow()
        (context.applicationContext as Application).unregisterComponentCallbacks(this@OverlayWidgetManager)
    }

    /**
     * Does nothing when no tooltip is shown; otherwise removes its window and drops the reference.
     */
    fun hideTooltip() {
        tooltip?.removeFromWindow()
        tooltip = null
    }

    /**
     * Removes the menu at once without any animation; showSwitchingMenu is the animated path.
     */
    fun removeSwitchingMenu() {
        switchingMenu?.apply {
            // Pending handler messages are dropped first, so none of them runs against a view that
            // is being taken out of the window.
            handler.removeCallbacksAndMessages(null)

            onStateChanged = null
            rootView.setOnTouchListener(null)
            windowManager.removeView(rootView)
        }
        switchingMenu = null
    }

    /**
     * Closes the menu in two transitions: the robot items fade out, and the fade's listener is
     * handed a container transform that morphs menuView into floatingButtonStub; when the
     * transform ends, MenuDismissAction runs with restoreOnEnd. With no menu shown nothing runs,
     * so restoreOnEnd is never called.
     */
    fun showSwitchingMenu(restoreOnEnd: () -> Unit) {
        switchingMenu?.apply {
            handler.removeCallbacksAndMessages(null)

            onStateChanged = null
            rootView.setOnTouchListener(null)

            // Built here so that it holds both restoreOnEnd and this menu; the transform's end
            // listener invokes it.
            val transformMenuActionExpand = MenuDismissAction(restoreOnEnd, this)
            val menuColor = ColorResources.getColor(context, R.color.wilhelm_buttons_primary_day)
            val hideAnimation = MaterialContainerTransform().apply {
                // No scrim is drawn, and all container colours are the same primary button colour,
                // so the container keeps one colour while it changes shape.
                scrimColor = 0
                setAllContainerColors(menuColor)
                startView = menuView
                startShapeAppearanceModel = ShapeAppearanceModel.Builder()
                    .setAllCorners(
                        CornerFamily.ROUNDED,
                        resources.getDimension(R.dimen.map_widget_switching_menu_corners_radius)
                    )
                    .build()
                // Corner radius moves from the menu's radius to the transform start radius of the
                // button stub.
                endView = floatingButtonStub
                endShapeAppearanceModel = ShapeAppearanceModel.Builder()
                    .setAllCorners(
                        CornerFamily.ROUNDED,
                        resources.getDimension(R.dimen.map_widget_transform_animation_radius_start)
                    )
                    .build()
                // The transform is drawn over the menu root view identified by this id.
                drawingViewId = R.id.switchingMenuRoot
                duration = 150
                fadeMode = MaterialContainerTransform.FADE_MODE_CROSS
                interpolator = DecelerateInterpolator()
                addListener(TransitionEndListener(transformMenuActionExpand))
            }

            // The fade and the transform each last 150 ms with a decelerating interpolator.
            val fadeAnimation = androidx.transition.Fade().apply {
                duration = 150
                interpolator = DecelerateInterpolator()
                addListener(ShowMenuTransitionListener(this@apply, hideAnimation))
            }

            // Clearing the outline provider removes the root's outline, and with it any elevation
            // shadow, during the closing animation.
            rootView.outlineProvider = null

            // The delayed transition must start before the robot views are hidden, so the Fade
            // animates them to INVISIBLE instead of hiding them instantly.
            TransitionManager.beginDelayedTransition(menuView as ViewGroup, fadeAnimation)
            robotViews.values.forEach { it.view.visibility = View.INVISIBLE }
        }
        // Cleared before the animation finishes, so the manager stops treating this menu as shown.
        switchingMenu = null
    }

    /**
     * Recolours the button's status circle and highlights the matching item in the switching menu,
     * each only if it is shown.
     */
    fun updateRobotStatus(newStatus: IconColor) {
        widget?.let { widget ->
            val colorRes = newStatus.color
            // mutate() gives this drawable its own state, so the colour filter does not tint other
            // users of the same circle resource.
            val background = requireNotNull(
                ContextCompat.getDrawable(widget.context, R.drawable.wilhelm_bg_circle)
            ).mutate().apply {
                // SRC_OVER draws the status colour over the circle's pixels.
                colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(widget.context, colorRes),
                    PorterDuff.Mode.SRC_OVER
                )
            }
            widget.statusView.background = background
            // The content description is the colour's resource name in getResourceName's
            // package:type/entry form.
            widget.statusView.contentDescription = widget.context.resources.getResourceName(colorRes)
        }
        switchingMenu?.let { menu ->
            menu.robotViews.forEach { (color, robotMenuItem) ->
                val (textColor, iconColor) = if (color == newStatus) {
                        // The item whose colour equals the new status gets primary text and icon
                        // colours; every other item gets secondary ones.
                        R.color.wilhelm_texts_primary_light_independent to R.color.wilhelm_icons_primary_light_independent
                    } else {
                        R.color.wilhelm_texts_secondary_light_independent to R.color.wilhelm_icons_secondary_light_independent
                    }
                robotMenuItem.icon.setColorFilter(ContextCompat.getColor(menu.context, iconColor), PorterDuff.Mode.SRC_IN)

                robotMenuItem.label.setTextColorSafe(textColor)

                // The icon's description is the chosen text colour's resource name, so it differs
                // between the selected item and the others.
                robotMenuItem.icon.contentDescription = menu.context.resources.getResourceName(textColor)
            }
        }
    }

    /**
     * A tooltip already shown is dismissed first, and its dismiss callback calls this method again
     * with the same arguments, which then takes the creating branch. That branch anchors a new
     * view to the button's bounds inside the dragging area.
     */
    fun showTooltip(message: String, maxLines: Int) {
        tooltip?.run {
            dismiss {
                hideTooltip()
                showTooltip(message, maxLines)
            }
        } ?: FloatingMessageView(
            context = context,
            onDismiss = {
                tooltip = null
            }
        ).apply {
            val widget = widget
            val buttonRectangle = widget?.getBounds()
            // Without a button there is no anchor: the error is logged and the return leaves
            // showTooltip from inside apply, so the new view is never stored in tooltip.
            if (buttonRectangle == null) {
                t11.a_2.a.t("Невозможно показать тултип, если плавающая кнопка не показана.")
                return
            }
            // The dragging area is copied into a new Rect, so the layout cannot change
            // positioningParams through it.
            val layout = FloatingMessageView.Layout(
                maxLines = maxLines,
                anchorView = buttonRectangle,
                anchorBoundary = Rect(positioningParams.draggingArea),
                orientation = this@OverlayWidgetManager.context.resources.configuration.orientation
            )
            // A view already in the window is taken out before it is placed again.
            if (titleTextView.isAttachedToWindow) {
                removeFromWindow()
            }
            titleTextView.text = message
            titleTextView.maxLines = layout.maxLines
            placeTooltip(layout)

            tooltipView.apply {
                // Fades in from fully transparent over 200 ms.
                alpha = 0f
                animate()
                    .alpha(1f)
                    .setDuration(200)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setListener(AnimationEndListener(null))
                    .start()
            }
            // Logs a click event; a Regular payment reason with the message events toggle on also
            // tracks MessageClickedEvent, and a clickable message logs a second event and calls
            // showOrHideButton.
            onShowCallback = {
                val buttonPresenter = presenter as FloatingButtonPresenter
                buttonPresenter.analytics.logEvent(R.string.map_widget_event_message_clicked)
                val settings = buttonPresenter.state?.message
                if (settings != null &&
                    buttonPresenter.featureToggles.messageEventsToggle().value &&
                    settings.reason is PaymentState.Regular
                ) {
                    buttonPresenter.logger.track(MessageClickedEvent(20))
                }
                if (buttonPresenter.state?.message?.isClickable == true) {
                    buttonPresenter.analytics.logEvent(R.string.map_widget_event_open_app_after_message_clicked)
                    buttonPresenter.showOrHideButton()
                }
            }
            // Tracks MessageHiddenEvent under the same conditions as the click tracking: a message
            // is set, the toggle is on and the reason is PaymentState.Regular.
            onHideCallback = {
                val buttonPresenter = presenter as FloatingButtonPresenter
                val settings = buttonPresenter.state?.message
                if (settings != null &&
                    buttonPresenter.featureToggles.messageEventsToggle().value &&
                    settings.reason is PaymentState.Regular
                ) {
                    buttonPresenter.logger.track(MessageHiddenEvent(14))
                }
            }
            // Stored only after setup succeeds, so an early return leaves the field null.
            tooltip = this
        }

    }

    /**
     * With duration 0 only the alpha animation plays; any other value also plays the horizontal
     * animation built by WindowViewUtils.
     */
    fun animateIconAlpha(duration: Int, end: Float, onAnimationEnd: (() -> Unit)?) {
        val widget = widget ?: return
        // Two values without a target: from the current alpha to end, applied each frame to the
        // widget's icon.
        val alphaAnimator = ObjectAnimator.ofFloat(widget.iconView.alpha, end)
            .apply {
                addUpdateListener { widget.iconView.alpha = it.animatedValue as Float }
                interpolator = linearInterpolator
            }
        val animatorSet = AnimatorSet().apply {
            // AnimatorSet applies this 150 ms to every child, the offset animator included, so the
            // played length is 150 ms whatever the duration argument is; that argument chooses the
            // branch and is handed to WindowViewUtils.
            this.duration = 150
            if (duration == 0) {
                play(alphaAnimator)
            } else {
                val offsetAnimator = WindowViewUtils.animateHorizontal(
                    widget.iconView,
                    duration,
                    widget.windowManager
                )
                    .apply {
                        interpolator = decelerateInterpolator
                    }
                playTogether(offsetAnimator, alphaAnimator)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                // Also runs after a cancel, because Android calls onAnimationEnd for cancelled
                // animators and this listener does not tell the two apart.
                override fun onAnimationEnd(animation: Animator) {
                    onAnimationEnd?.invoke()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
        }
        // The previous set is cancelled before the new one is stored, so only one icon animation
        // runs at a time and the earlier caller's end callback fires first.
        animator?.cancel()
        animator = animatorSet
        animatorSet.start()
    }

    /**
     * Re-creates the insets view on each call: any previous one is removed, then a new 1x1 view is
     * added with the button's window type, and its insets go to InsetsApplier.
     */
    fun addTouchOverlay() {
        if (!ColorResources.isEnabled(context)) {
            return
        }
        val widget = widget ?: return
        // Repeated identical insets cause no layout pass. Note that on API 30+ the following
        // recomputation replaces containerPadding with the window metrics' insets.
        val callback: (ContainerPadding) -> Unit = { newPadding ->
            if (newPadding != containerPadding) {
                containerPadding = newPadding
                updateLayoutForOrientation(context.resources.configuration.orientation)
            }
        }
        // a 1x1 view added to the window only to receive the system insets
        this.insetsView?.let { if (it.parent != null) widget.windowManager.removeView(it) }
        val insetsView = View(widget.context)
        // Stored before addView; if addView throws, the view has no parent and destroy's parent
        // check skips removing it.
        this.insetsView = insetsView
        val params = WindowManager.LayoutParams().apply {
            type = widget.getWindowType()
            flags = -2147417848
            width = 1
            height = 1
        }
        // When called from onConfigurationChanged, a BadTokenException thrown here reaches that
        // method's catch block.
        widget.windowManager.addView(insetsView, params)
        insetsView.applyWindowInsets(InsetsApplier(insetsView, widget, callback))
    }

    /**
     * The widget is touched only when the parameters or the rotation changed. A position saved for
     * the rotation wins over the start position. Example: real height 2400 and an inset (the
     * button's rightBound) of 100 give screenBottom 2400 and closeIconTop 2300.
     */
    fun updateLayoutForOrientation(orientation: Int) {
        // Recomputed on every call, even when nothing else changes, since on API 30+ it also
        // refreshes containerPadding.
        val newParams = calculatePositioningParams()
        positioningParams = newParams
        widget?.let { widget ->
            val currentRotation = ScreenOrientation.fromRotation(widget.windowManager.defaultDisplay.rotation)
            // currentCorner holds the rotation the button was last laid out for, so a new rotation
            // forces a relayout even with equal parameters.
            if (widget.positioningParams != newParams || currentRotation != widget.currentCorner) {
                widget.positioningParams = newParams
                widget.currentCorner = currentRotation
                val position = widget.positionCache[currentRotation] ?: widget.positioningParams.startPosition
                if (widget.iconView.isAttachedToWindow) {
                    WindowViewUtils.moveCenterTo(widget.iconView, position, widget.windowManager)
                }
                // updateViewLayout throws for a view that is not in the window, so the close icon
                // is updated only while attached.
                if (widget.closeIconView.isAttachedToWindow) {
                    widget.windowManager.updateViewLayout(widget.closeIconView, widget.createInitialParams())
                }
                val realSize = Point()
                widget.windowManager.defaultDisplay.getRealSize(realSize)
                widget.screenBottom = realSize.y
                widget.closeIconTop = widget.screenBottom - widget.rightBound
            }
        }

        // The tooltip is re-laid out whenever the button has bounds, even when the button's
        // parameters did not change.
        val bounds = widget?.getBounds()
        if (bounds != null) {
            tooltip?.onLayoutChanged(
                FloatingMessageView.Layout(
                    maxLines = -1,
                    anchorView = bounds,
                    anchorBoundary = Rect(positioningParams.draggingArea),
                    orientation = orientation
                )
            )
        }
    }

    /**
     * BadTokenException means an overlay window could not be added. The error is logged and the
     * widget is closed through the presenter's router.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The insets view is re-added first, then positions are recomputed, then the open menu
        // receives the new configuration.
        try {
            addTouchOverlay()
            updateLayoutForOrientation(newConfig.orientation)
            switchingMenu?.onConfigurationChanged(newConfig)
        } catch (e: WindowManager.BadTokenException) {
            // The BadTokenException is wrapped and logged before the fallback runs.
            t11.a_2.a.e(Exception("Error while trying add widget", e))
            val buttonPresenter = presenter as FloatingButtonPresenter
            // The error message sent to analytics records whether the overlay permission check
            // passed; afterwards the router closes the widget.
            val hasPermission = buttonPresenter.permissionChecker.execute(
                "ru.zennomex.driver.common.permissions.domain.entity.PERMISSION_OVERLAY"
            )
            val permissionState = if (hasPermission) "предоставлено" else "не предоставлено"
            ErrorLogger.log(
                buttonPresenter.analytics,
                "Ошибка при добавлении виджета плавающей кнопки. Разрешение на поверх всех окон $permissionState. Скрываем виджет с экрана"
            )
            buttonPresenter.router.close()
        }
    }

    override fun onLowMemory() {
        // no op
    }

    companion object {
        private val linearInterpolator = LinearInterpolator()
        private val decelerateInterpolator = DecelerateInterpolator()

        private val spacing = DeviceUtils.dpToPx(8)

        /**
         * Zero padding used by createDisplayState while no insets have been recorded.
         */
        private val defaultPadding = ContainerPadding(0, 0, 0, 0)
    }
}
