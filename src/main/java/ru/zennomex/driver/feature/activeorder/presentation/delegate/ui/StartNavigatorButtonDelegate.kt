/*
 * Shows a primary button at the bottom of a CoordinatorLayout and keeps its label in step with
 * route data sent through a shared mediator. The constructor builds the button hidden, adds it to
 * the parent, sets its width, gravity and margin for tablet and landscape, and shifts it below the
 * parent's bottom edge by its measured height. It then joins the owner's lifecycle: ON_START
 * registers two callbacks with the mediator, ON_STOP removes that same list, and ON_DESTROY ends
 * any animator and takes the button out of the parent. The callbacks store the latest route data
 * and active route index, and switch the label between "let's go" and "continue ride".
 */
package ru.zennomex.driver.feature.activeorder.presentation.delegate.ui

import app.activeorder.alerts.StartNavigatorButtonModel
import android.animation.Animator
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.contains
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ui.click2.ClickListener
import app.delivery.ui.ActionHandler
import app.listeners.CombinedListener
import app.listeners.Listener
import mappers.ButtonModelMapper
import driver.navigation.EstimatedRouteData
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.FullPrimaryButtonView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import analytics4.Tracker
import app.sheet2.SheetDimens

class StartNavigatorButtonDelegate(
    lifecycleOwner: LifecycleOwner,
    val orderStatusAnalyticsMapper: ButtonModelMapper,
    val featureMediator: CombinedListener,
    val parentView: CoordinatorLayout,
    val analytics: Tracker,
    val onButtonClicked: () -> Unit
) : LifecycleObserver {

    val button: FullPrimaryButtonView
    val callbacks: List<Listener>
    /**
     * Pixel offset that hides the button, equal to its measured height when the constructor ran.
     */
    val hiddenTranslationY: Int

    var orderState: EstimatedRouteData? = null
    var isContinueRide = false
    /**
     * Set by both callbacks, so the index holds whichever callback ran last.
     */
    var selectedIndex: Int = 0
    var model: StartNavigatorButtonModel? = null
    var animator: Animator? = null

    init {
        button = FullPrimaryButtonView(parentView.context).apply {
            text = resources.getString(R.string.lets_go)
            textColor = TextColor.PRIMARY_LIGHT_BN
            refresh()
            setOnClickListener(ClickListener(this@StartNavigatorButtonDelegate))
            elevation = SheetDimens.intToPxFloat(14)
            translationZ = SheetDimens.intToPxFloat(80)
            isVisible = false
        }

        callbacks = listOf(
            ActionHandler.OnMarkerSelected {
                orderState = it

                // -1 when no route is active, 0 when there is no route list at all
                selectedIndex = it?.routeList?.indexOfFirst { it.isActiveRoute } ?: 0

                // Null route data keeps the current flag, so the label stays as it is until a
                // non-null value arrives.
                val continueRide = it?.repeatRouteSearch ?: isContinueRide

                // Text and refresh change only on a real flip; for example, false to true shows
                // continue_ride, and a later true leaves the button alone.
                if (isContinueRide != continueRide) {
                    isContinueRide = continueRide
                    button.text = button.resources.getString(if (isContinueRide) R.string.continue_ride else R.string.lets_go)
                    button.refresh()
                }
            },
            ActionHandler.OnCountChanged {
                // Taken as given, with no check against the route list size.
                selectedIndex = it
            }
        )

        if (!parentView.contains(button)) {
            parentView.addView(button)
        }

        // Must run after addView, because the parent assigns the layout params there and
        // updateLayoutParams needs them to exist.
        button
            .updateLayoutParams<CoordinatorLayout.LayoutParams> {
                val context = parentView.context
                val isTablet = context.resources.getBoolean(R.bool.isTablet)
                val isLandscape = context.resources.getBoolean(R.bool.isLandscape)

                // A tablet gets the fixed width of the order details bottom sheet; any other
                // device gets the full parent width.
                width = when {
                    isTablet -> context.resources.getDimensionPixelSize(R.dimen.activeorder_order_details_bottom_sheet_width)
                    else -> CoordinatorLayout.LayoutParams.MATCH_PARENT
                }

                height = CoordinatorLayout.LayoutParams.WRAP_CONTENT
                // In landscape the button sits in the bottom start corner, so the start margin
                // below moves it in from that edge.
                gravity = when {
                    isLandscape -> Gravity.START or Gravity.BOTTOM
                    else -> Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                }
                marginStart = context.resources.getDimensionPixelSize(R.dimen.activeorder_details_bottom_sheet_margin_start)
            }

        // Read once here, so later size changes don't alter the hidden offset.
        hiddenTranslationY = measureButtonHeight()

        // start shifted down by its own height, i.e. hidden below the parent's bottom edge
        button.translationY = hiddenTranslationY.toFloat()

        // Added last, so every field is set before any event arrives; an owner that has already
        // started gets ON_START right away.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // end() jumps any running animation to its final state before the button leaves the
        // parent.
        animator?.end()
        parentView.removeView(button)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        featureMediator.onItemsAdded(callbacks)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        // The same list instance passed to onItemsAdded() is handed back here.
        featureMediator.onItemsRemoved(callbacks)
    }

    /**
     * An unlaid-out view reports 0, so it is measured with UNSPECIFIED in both directions to get
     * its natural size. Once measured, the stored value is reused.
     */
    fun measureButtonHeight(): Int {
        if (button.measuredHeight == 0) {
            button.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
        }

        return button.measuredHeight
    }
}
