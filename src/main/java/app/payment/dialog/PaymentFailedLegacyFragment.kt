/*
 * Shows the payment-failed bottom sheet on its own layout, with simpler argument handling: the
 * title depends only on the amount, the subtitle is fixed, and a missing server-error flag reads
 * as false. Retry is passed to a PaymentFailedListener through onRetryPayment instead of closing
 * the screen. Back, pay in cash and a confirmed finish pop it through the nearest
 * OrderFinishNavigator. Dependencies are set in onAttach before onCreate needs them, and the
 * confirmation dialog's callbacks are recorded with trackEvent in the support log.
 */
package app.payment.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import analytics4.Tracker
import app.analytics5.EventSink
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.ui.dismissSafely
import app.di18.AppDependencies
import app.di18.ComponentImpl
import app.di26.HasComponentDependencies
import app.finishorder.analytics.PaymentFailedMayBlockButtonClick
import app.payment.analytics.PaymentFailedMayBlockDialogView
import app.payment.analytics.PaymentFailedServerErrorScreenView
import activeorder2.ActiveOrderDialog
import activeorder2.ActiveOrderDialogListener
import orderfinish.OrderFinishNavigator
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.WideSecondaryButtonView
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import ru.zennomex.driver.wilhelm.design.system.text.Body1TextView

internal class PaymentFailedLegacyFragment : BottomSheetFragment(R.layout.fragment_order_payment_failed_before_fix),
        ActiveOrderDialogListener {

    lateinit var supportLog: EventSink
    lateinit var analytics: Tracker

    /**
     * Amount owed, read in onCreate; 0, also returned for a missing key, selects the
     * undetermined-amount title.
     */
    private var needToPayAmount: Int = NO_AMOUNT

    override fun onAttach(context: Context) {
        // Dependencies come from the application-level component
        val dependencies = (context.applicationContext.applicationContext as HasComponentDependencies<*>)
            .dependencies as AppDependencies
        val component = ComponentImpl(dependencies, dependencies.defaultValues)
        supportLog = component.dependencies.getSupportLog()
        analytics = component.dependencies.getTracker()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        needToPayAmount = requireArguments().getInt("50f9c1c4-e1f3-442b-85b6-64ff0995f85a")
        // On first creation the server-error screen view is sent whenever the amount is positive,
        // e.g. 200 reports whether or not the server-error flag is set; a restored fragment does
        // not resend it.
        if (savedInstanceState == null && needToPayAmount > 0) {
            analytics.dispatchScreen(PaymentFailedServerErrorScreenView())
        }
    }

    override fun initViews(view: View) {
        view.findViewById<ScreenHeaderView>(R.id.paymentFailedScreenHeader)
            .setOnBackClickListener {
                notifyCallerFinished()
            }
        // Retry does not close the screen: it records the click, then calls onRetryPayment on the
        // first of target fragment, parent fragment or activity that implements
        // PaymentFailedListener, and throws IllegalStateException if none does.
        view.findViewById<View>(R.id.tryAgainButton).setOnClickListener {
            analytics.dispatchScreen(PaymentFailedServerErrorScreenRetryClick)
            val listener = targetFragment as? PaymentFailedListener
                ?: parentFragment as? PaymentFailedListener
                ?: activity as? PaymentFailedListener
                ?: throw IllegalStateException("${PaymentFailedListener::class.java.simpleName} not found.")
            listener.onRetryPayment()
        }
        val textViewPaymentFailedTitle = view.findViewById<TextView>(R.id.textViewPaymentFailedTitle)
        // Example: amount 3 gives the determined title with the plural roubles string for 3, while
        // 0 or a negative amount gives the undetermined title.
        val title = if (needToPayAmount > 0) {
            val determinedRubles = textViewPaymentFailedTitle.resources
                    .getQuantityString(R.plurals.roubles, needToPayAmount, needToPayAmount)
            getString(R.string.payment_failed_determined_amount_title, determinedRubles)
        } else {
            getString(R.string.payment_failed_undetermined_amount_title)
        }
        textViewPaymentFailedTitle.text = title
        view.findViewById<Body1TextView>(R.id.textViewPaymentFailedSubtitle).apply {
            text = getString(R.string.payment_failed_subtitle)
        }

        requireArguments().apply {
            // getBoolean yields false for a missing key, so without this argument pay in cash
            // stays hidden.
            val isServerError = getBoolean("is_server_error_arg")
            view.findViewById<WideSecondaryButtonView>(R.id.payInCash).run {
                setOnClickListener {
                    analytics.dispatchScreen(PaymentFailedServerErrorScreenPayInCashClick)
                    notifyCallerFinished()
                }
                isVisible = isServerError
            }
            // The help link is shown and wired only when this argument is true; its click pops
            // through popChildFragmentWithMayBlockHelpPage instead of the plain pop.
            if (getBoolean("6c5b016f-a018-45d2-ac1f-2d3eaf1f3189")) {
                view.findViewById<View>(R.id.finishOrderHelp).run {
                    isVisible = true
                    setOnClickListener {
                        supportLog.logUserEvent(R.string.log_finish_order_confirmation_help_page_click)
                        analytics.dispatchScreen(PaymentFailedMayBlockHelpPageClick)
                        val navigator = targetFragment as? OrderFinishNavigator
                            ?: parentFragment as? OrderFinishNavigator
                            ?: activity as? OrderFinishNavigator
                            ?: throw IllegalStateException("${OrderFinishNavigator::class.java.simpleName} not found.")
                        navigator.popChildFragmentWithMayBlockHelpPage()
                    }
                }
            }
        }
    }

    override fun onDialogCreated(dialog: ActiveOrderDialog) {
        // Only a dialog whose orderId equals the constant also used as the child fragment tag in
        // onSecondaryButtonClick produces the view event.
        if (dialog.orderId == "56157460-1303-41c0-a510-a5e7d5297906") {
            analytics.dispatchScreen(PaymentFailedMayBlockDialogView())
        }
    }

    /**
     * Events are written before the listener lookup, so a missing PaymentFailedListener throws
     * after logging; otherwise the finish is confirmed and then the screen is popped.
     */
    override fun onPrimaryButtonClick(dialog: ActiveOrderDialog) {
        analytics.dispatchScreen(PaymentFailedMayBlockButtonClick(true))
        supportLog.trackEvent(R.string.log_finish_order_confirmation_primary_button_click)
        // The listener is looked up on the target fragment, then the parent fragment, then the activity
        val listener = targetFragment as? PaymentFailedListener
            ?: parentFragment as? PaymentFailedListener
            ?: activity as? PaymentFailedListener
            ?: throw IllegalStateException("${PaymentFailedListener::class.java.simpleName} not found.")
        listener.onFinishOrderConfirmed()
        notifyCallerFinished()
    }

    override fun onSecondaryButtonClick(dialog: ActiveOrderDialog) {
        analytics.dispatchScreen(PaymentFailedMayBlockButtonClick(false))
        supportLog.trackEvent(R.string.log_finish_order_confirmation_secondary_button_click)
        // The as? cast makes a missing or non-dialog fragment null, and dismissSafely receives
        // that nullable value; this screen stays open.
        childFragmentManager.findFragmentByTag("56157460-1303-41c0-a510-a5e7d5297906").let { fragment ->
            (fragment as? DialogFragment).dismissSafely()
        }
    }

    override fun onDialogCancelled(dialog: ActiveOrderDialog) {
        supportLog.trackEvent(R.string.log_finish_order_confirmation_dialog_canceled)
    }

    /**
     * Pops this screen through the first of target fragment, parent fragment or activity that
     * implements OrderFinishNavigator, and throws IllegalStateException if none does.
     */
    private fun notifyCallerFinished() {
        val navigator = targetFragment as? OrderFinishNavigator
            ?: parentFragment as? OrderFinishNavigator
            ?: activity as? OrderFinishNavigator
            ?: throw IllegalStateException("${OrderFinishNavigator::class.java.simpleName} not found.")
        navigator.popChildFragment()
    }

    companion object {
        private const val NO_AMOUNT: Int = 0
    }
}
