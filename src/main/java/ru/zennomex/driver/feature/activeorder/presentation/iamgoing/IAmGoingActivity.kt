/*
 * Screen that shows a dialog view for an order, with confirm, close and cancel-order buttons.
 * onCreate first takes the navigator and view-model factory from the active order component, then
 * reads the order id and the cancel penalty points from the intent and hands both to the view
 * model. The dialog gets those points, shows the cancel button, hides the secondary one, and sends
 * each button to an action object built with this activity. Dismiss and cancel-order events from
 * the view model are observed for the activity's lifetime, and the back button does nothing.
 */
package ru.zennomex.driver.feature.activeorder.presentation.iamgoing

import activity.FullscreenActivity
import android.os.Bundle
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.lifecycle.ViewModelProvider
import activeorder.di.DaggerActiveOrderComponent
import app.camera2.DispatchingObserver
import activeorder.iamgoing.actions.IAmGoingCancelAction
import activeorder.iamgoing.actions.IAmGoingCloseAction
import activeorder.iamgoing.actions.IAmGoingConfirmAction
import activeorder.iamgoing.actions.IAmGoingViewModel
import app.di.resolveComponent
import app.utils.AppUtils.getRequiredStringExtra
import logging.Logger2
import app.activeorder.OrderNavigator
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.dialog.RenleTecView
import app.insets.ScreenObserver
import app.tasks.DispatchRunnable
import app.sheet2.applyWindowInsetsPadding
import java.util.Objects

class IAmGoingActivity : FullscreenActivity() {

    var cancelAnimator: ViewPropertyAnimator? = null

    lateinit var activityComponent: OrderNavigator

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the first access must come after viewModelFactory is set in onCreate; earlier
     * access throws UninitializedPropertyAccessException.
     */
    val viewModel: IAmGoingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(IAmGoingViewModel::class.java)
    }

    val renleTec: RenleTecView by lazy { findViewById<RenleTecView>(R.id.renleTecView) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Throws ClassCastException if the resolved component has another type.
        val component = resolveComponent() as DaggerActiveOrderComponent
        // Fails at once with this message when the component returns null, rather than failing
        // later on use.
        activityComponent = Objects.requireNonNull(
            component.parentComponent.locationProvider,
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactoryProvider.get()
        // Both lateinit fields are set before super.onCreate and before the lazy viewModel is
        // first read.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.i_am_going_activity)

        val intent = intent
        // Without an intent there is no order id, so the error is logged and the task closed; the
        // observers below are still registered.
        if (intent == null) {
            val exc = Exception("Intent is null")
            Logger2.instance.e(exc)
            finishAndRemoveTask()
        } else {
            findViewById<View>(R.id.containerLayout).applyWindowInsetsPadding()
            val orderId = getRequiredStringExtra(intent, "order_id_extra")
            // Defaults to 0 points when the extra is missing.
            val losePointsOnCancel = intent.getIntExtra("on_cancel_lose_points_extra", 0)

            viewModel.orderId = orderId
            viewModel.losePointsOnCancel = losePointsOnCancel

            with(renleTec) {
                // post() queues the runnable on the view's message queue, so it runs after the
                // current onCreate work.
                post(DispatchRunnable(this, this@IAmGoingActivity))
                setCancelOrderButtonPoints(losePointsOnCancel)
                setCancelOrderButtonVisibility(true)
                setSecondaryButtonVisibility(false)

                onCloseButtonClickListener = IAmGoingCloseAction(this@IAmGoingActivity)
                onPrimaryClickListener = IAmGoingConfirmAction(this@IAmGoingActivity)
                onCancelOrderButtonClickListener = IAmGoingCancelAction(this@IAmGoingActivity)
            }
        }

        viewModel.dismissEvent.observe(this, ScreenObserver(this))
        viewModel.cancelOrderEvent.observe(this, DispatchingObserver(this))
    }

    override fun onBackPressed() {
        // ignored
    }

    override fun onDestroy() {
        // Stops any running cancel animation so it doesn't outlive the activity.
        cancelAnimator?.cancel()
        super.onDestroy()
    }

    /**
     * Tells the base activity that full-screen mode isn't required for this screen.
     */
    override fun isFullscreenRequired(): Boolean {
        return false
    }

    companion object {
        const val RESULT_NONE = 0
    }
}
