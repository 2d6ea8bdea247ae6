/*
 * Connects the active-order screen to platform actions. It requests the overlay permission, swaps
 * the order navigator fragment, dials support or the client, opens the dispatcher and rider chats,
 * and schedules a log upload. Methods that need a Context or driver settings run inside
 * with(dependencies), so context and driverSettings come from the OrderControlPanelRouter passed
 * in. Failures in starting activities or dialing are caught and logged instead of being thrown to
 * the caller. It extends SplashNavigator and inherits its launch methods without overriding them.
 */
package app.di.serialization

import app.inject2.ActionLogger
import app.inject2.LogParams
import app.activeorder.ActiveOrderView
import app.activeorder.OrderListener
import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import args.ArgsBuilder
import controlpanel.OrderControlPanelRouter
import app.driver.support.DialerUtils
import app.errorlog.ExceptionLogUtils
import logging.Logger2
import app.order4.Order as Order2
import order.navigator.ui.OrderNavigatorFragment
import app.navigator.ToNavigatorRouter as OrderNavigatorInteractor
import overlay.createOverlayPermissionIntent
import app.reporting.ErrorReporter
import ru.zennomex.driver.R
import ru.zennomex.driver.domain.ErrorReport
import ru.zennomex.driver.log.support.UploadSydeZaWorker
import ru.zennomex.driver.screen.chat.client.ChatWithRiderActivity
import ru.zennomex.driver.screen.chat.dispatcher.ChatWithDispatcherActivity

class OrderActionsNavigator(
    val dependencies: OrderControlPanelRouter,
    val fragmentNavigator: OrderNavigatorInteractor
) : SplashNavigator(), ActiveOrderView {

    override fun attach(activity: Activity) {
        // The overlay permission is requested only on API 23 and later; older versions skip the
        // request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // The screen is started for a result with request code 12, so its result returns
                // to this activity's onActivityResult under that code.
                activity.startActivityForResult(
                    createOverlayPermissionIntent(activity),
                    12
                )
            } catch (e: Throwable) {
                // Any Throwable from building or starting the intent is logged here, so attach
                // itself does not throw.
                ExceptionLogUtils.logWithMessage("Error starting new activity", e, t11.a_2.a)
            }
        }
    }

    override fun showOrderDetails(order: Order2, fragmentManager: FragmentManager) {
        // The existing navigator is removed before the new one is shown. The new
        // OrderNavigatorFragment receives the order under the "order" argument key.
        fragmentNavigator.removeNavigator(fragmentManager)
        fragmentNavigator.showNavigator(
            fragmentManager,
            OrderNavigatorFragment().apply { arguments = ArgsBuilder.build("order" to order) }
        )
    }

    override fun showOrder(orderId: String, listener: OrderListener) {
        // When onOrderSelected returns null, an error is reported to the app logger; a non-null
        // result is discarded.
        listener.onOrderSelected(orderId) ?: ErrorReporter.reportError("Open payment error", Logger2.appLogger)
    }

    /**
     * Calls the city support phone from driver settings and logs the click with that number. The
     * finally block enqueues the log-upload worker whether dialing succeeded, failed or threw
     * earlier.
     */
    override fun hide(): Unit = with(dependencies) {
        try {
            val params = LogParams()
            val phone = driverSettings.driverCitySupportPhone
            params.putString("phone", phone)
            ActionLogger.logUserContext(R.string.log_click_call_to_support_button_in_accepted_order, params)
            try {
                // phone!! throws a NullPointerException when no support phone is set. The inner
                // catch handles it like any other dial failure and logs it with the throwable.
                DialerUtils.dialPhone(context, phone!!)
            } catch (e: Exception) {
                Logger2.appLogger.logError(Exception(e), "Can't create call")
                params.putThrowable(e)
                ActionLogger.logResourceContext(
                    R.string.log_error_make_call,
                    params,
                    ErrorReport.ErrorSource.APP
                )
            }
        } finally {
            // Unique work with KEEP leaves any pending upload under oneTimeWorkName in place and
            // drops this request, so repeated calls do not queue duplicate uploads.
            val mgr = WorkManager.getInstance(context)
            val uploadRequest = OneTimeWorkRequest.Builder(UploadSydeZaWorker::class.java)
                .build()
            mgr.enqueueUniqueWork(
                UploadSydeZaWorker.oneTimeWorkName,
                ExistingWorkPolicy.KEEP,
                listOf(uploadRequest)
            )
        }
    }

    /** The support call (CallSupportAction) is what hide does. */
    override fun callSupport() = hide()

    /**
     * Opens the dispatcher chat for the order and passes the support phone, which may be null.
     */
    override fun showOrder(orderId: String) = with(dependencies) {
        context.startActivity(
            ChatWithDispatcherActivity.createIntent(
                context, orderId, driverSettings.driverCitySupportPhone
            )
        )
    }

    /**
     * Dials the client and logs the call. Any failure, including a blank number, is logged with
     * its throwable and not rethrown.
     */
    override fun showCodeInput(orderId: String, phoneNumber: String): Unit = with(dependencies) {
        val ctx = context
        val params = LogParams()
        try {
            params.putString("order_id", orderId)
            // A blank number throws IllegalArgumentException here, before client_phone is added,
            // so the error log then carries only order_id.
            require(!phoneNumber.isBlank()) { "Client phone is blank" }
            params.putString("client_phone", phoneNumber)
            DialerUtils.dialPhone(ctx, phoneNumber)
            ActionLogger.logUserContext(R.string.log_call_to_client, params)
        } catch (e: Exception) {
            Logger2.appLogger.logError(Exception(e), "Can't call to rider")
            // The call event is also logged on the failure path, before the throwable is attached,
            // so it is recorded whether or not dialing worked.
            ActionLogger.logUserContext(R.string.log_call_to_client, params)
            params.putThrowable(e)
            ActionLogger.logResourceContext(
                R.string.log_error_make_call,
                params,
                ErrorReport.ErrorSource.APP
            )
        }
    }

    /**
     * Opens the rider chat for the order, passing the id as the order_id extra.
     */
    override fun showNotice(orderId: String) = with(dependencies) {
        val intent = Intent(context, ChatWithRiderActivity::class.java)
        intent.putExtra("order_id", orderId)
        // NEW_TASK lets this start from a non-activity context. SINGLE_TOP reuses a rider chat
        // that is already on top instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivity(intent)
    }

}
