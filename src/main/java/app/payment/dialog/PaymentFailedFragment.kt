/*
 * Shows the payment-failed bottom sheet, choosing title, subtitle and buttons from two arguments:
 * whether the failure was a server error, and the amount to pay. Dependencies are pulled from the
 * application component in onAttach so that onCreate can report the screen view. Back, retry, pay
 * in cash and a confirmed finish all end in notifyCallerFinished, which pops this screen through
 * the nearest OrderFinishNavigator. As ActiveOrderDialogListener it also handles the child
 * confirmation dialog's callbacks, logging each one and then either confirming the finish to a
 * PaymentFailedListener or dismissing the dialog.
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
import ru.zennomex.driver.wilhelm.design.system.utils.FragmentArgumentMissingException

internal class PaymentFailedFragment : BottomSheetFragment(R.layout.fragment_order_payment_failed), ActiveOrderDialogListener {

    lateinit var supportLog: EventSink
    lateinit var analytics: Tracker

    /**
     * Amount owed, read in onCreate; 0, which getInt also returns for a missing key, selects the
     * undetermined-amount title.
     */
    private var needToPayAmount: Int = DEFAULT_AMOUNT

    /**
     * Lazy, so the arguments are read on first use; a missing or non-Boolean value throws
     * FragmentArgumentMissingException rather than defaulting to false.
     */
    private val isServerError by lazy {
        requireArguments().get("is_server_error_arg") as? Boolean
            ?: throw FragmentArgumentMissingException("is_server_error_arg")
    }

    /**
     * Sets both lateinit fields before super.onAttach, so they are ready when onCreate dispatches
     * analytics; an application context that is not a HasComponentDependencies fails with
     * ClassCastException.
     */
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
        // The null check sends the view event only on first creation, not after restoration; it
        // also needs a positive amount and a server error, e.g. 150 with a server error reports,
        // while 0 does not.
        if (savedInstanceState == null && needToPayAmount > 0 && isServerError) {
            analytics.dispatchScreen(PaymentFailedServerErrorScreenView())
        }
    }

    override fun initViews(view: View) {
        view.findViewById<ScreenHeaderView>(R.id.paymentFailedScreenHeader).setOnBackClickListener {
            notifyCallerFinished()
        }
        val textViewPaymentFailedTitle = view.findViewById<TextView>(R.id.textViewPaymentFailedTitle)
        // A non-server error always gets the set-bill title, whatever the amount; a server error
        // with amount 150 gets the determined title filled with the plural roubles string for 150;
        // a server error with amount 0 gets the undetermined title.
        val title = when {
            !isServerError -> getString(R.string.order_finish_set_bill_error_title)
            needToPayAmount > 0 -> {
                val determinedRubles = textViewPaymentFailedTitle.resources.getQuantityString(
                    R.plurals.roubles,
                    needToPayAmount,
                    needToPayAmount
                )
                getString(R.string.payment_failed_determined_amount_title, determinedRubles)
            }
            else -> getString(R.string.payment_failed_undetermined_amount_title)
        }
        textViewPaymentFailedTitle.text = title
        val subtitle = getString(
            if (isServerError) R.string.payment_failed_subtitle else R.string.set_bill_error_subtitle
        )
        view.findViewById<Body1TextView>(R.id.textViewPaymentFailedSubtitle).text = subtitle
        // Exactly one of the two try-again buttons is visible, chosen by isServerError, and pay in
        // cash shows only for server errors.
        requireArguments().apply {
            val secondaryButton = view.findViewById<View>(R.id.tryAgainButtonSecondary)
            secondaryButton.isVisible = isServerError
            val primaryButton = view.findViewById<View>(R.id.tryAgainButtonPrimary)
            primaryButton.isVisible = !isServerError
            // Each retry records its own click event and closes the screen.
            view.findViewById<View>(R.id.tryAgainButton).setOnClickListener {
                if (isServerError) {
                    analytics.dispatchScreen(PaymentFailedServerErrorScreenRetryClick)
                    notifyCallerFinished()
                } else {
                    analytics.dispatchScreen(PaymentFailedNoMoneyRetryClick)
                    notifyCallerFinished()
                }
            }
            view.findViewById<WideSecondaryButtonView>(R.id.payInCash).run {
                setOnClickListener {
                    analytics.dispatchScreen(PaymentFailedServerErrorScreenPayInCashClick)
                    notifyCallerFinished()
                }
                isVisible = isServerError
            }
            // getBoolean returns false for a missing key, so without this argument the help link
            // is neither made visible nor given a listener here.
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
        // Compared with the same constant used as the child fragment tag in
        // onSecondaryButtonClick; only that dialog triggers the view event and the support log
        // entry.
        if (dialog.orderId == "56157460-1303-41c0-a510-a5e7d5297906") {
            analytics.dispatchScreen(PaymentFailedMayBlockDialogView())
            supportLog.trackEvent(R.string.log_may_finish_order_dialog_shown)
        }
    }

    /**
     * Both events are written first; a missing PaymentFailedListener then throws, and otherwise
     * the finish is confirmed before this screen is popped.
     */
    override fun onPrimaryButtonClick(dialog: ActiveOrderDialog) {
        analytics.dispatchScreen(PaymentFailedMayBlockButtonClick(true))
        supportLog.logUserEvent(R.string.log_finish_order_confirmation_primary_button_click)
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
        supportLog.logUserEvent(R.string.log_finish_order_confirmation_secondary_button_click)
        // The as? cast turns a missing tag or a non-DialogFragment into null, and dismissSafely is
        // called on that nullable value; this screen stays open.
        childFragmentManager.findFragmentByTag("56157460-1303-41c0-a510-a5e7d5297906").let { fragment ->
            (fragment as? DialogFragment).dismissSafely()
        }
    }

    override fun onDialogCancelled(dialog: ActiveOrderDialog) {
        supportLog.logUserEvent(R.string.log_finish_order_confirmation_dialog_canceled)
    }

    /**
     * Every close action on this screen ends here: it asks the first OrderFinishNavigator host to
     * pop the child fragment, and throws IllegalStateException when no host implements it.
     */
    fun notifyCallerFinished() {
        val navigator = targetFragment as? OrderFinishNavigator
            ?: parentFragment as? OrderFinishNavigator
            ?: activity as? OrderFinishNavigator
            ?: throw IllegalStateException("${OrderFinishNavigator::class.java.simpleName} not found.")
        navigator.popChildFragment()
    }

    companion object {

        private const val DEFAULT_AMOUNT = 0
    }
}
