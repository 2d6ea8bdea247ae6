/*
 * Shows the drive-up-to-client dialog for one order and turns the rider's answer into a chat
 * message, analytics and the end of this task. onCreate binds the chat notifications view model,
 * observes its state and then shows the dialog, which answers through the DriveUpActionHandler
 * methods. Each handled answer cancels notifications, logs with the order id and ends by posting a
 * FinishedState; the observer then finishes the task, opening the active order screen first when
 * asked. The order id and the opened flag are read from the intent extras again on every call.
 */
package ru.zennomex.driver.screen.order.accepted.client_tracking_coordinates

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.ui.DialogHelper
import app.inject2.ActionLogger
import app.inject2.LogParams
import app.lifecycle2.BaseActivity
import app.logging.Logger
import app.order.driveup.DriveUpActionHandler
import app.order.driveup.DriveUpToClientDialog
import app.wilhelm.navigation.ActiveOrderNavigator
import app.ui3.ChatSendCallback
import app.ui3.ChatNotificationsViewModel
import app.ui3.ChatNotificationsViewModel.ChatNotificationState
import javax.inject.Inject
import ru.zennomex.driver.R

class DriveUpToClientActivity : BaseActivity(), DriveUpActionHandler {

    companion object {
        const val NO_FLAGS = 0
    }

    @Inject
    lateinit var navigator: ActiveOrderNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreate before the order id check, so the dialog callbacks can use it even when
     * the id is missing.
     */
    lateinit var viewModel: ChatNotificationsViewModel

    lateinit var progressLayout: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drive_up_to_client)
        progressLayout = findViewById(R.id.progressLayout)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(ChatNotificationsViewModel::class.java)
                .apply {
                    stateLiveData.observe(this@DriveUpToClientActivity) { state ->
                        // The progress view shows only in the ready state; a finish ends the task,
                        // after opening the active order screen when the state asks for it.
                        progressLayout.visibility =
                            if (state == ChatNotificationState.ReadyState) View.VISIBLE else View.GONE
                        if (state is ChatNotificationState.FinishedState) {
                            if (state.showActiveOrderScreen) {
                                // requireNotNull throws if the order id extra is absent here; in
                                // this class only onSecondaryClick can post a FinishedState with
                                // true, and it does so after its own id check passed.
                                with(navigator) { startActiveOrderActivity(requireNotNull(getOrderId())) }
                            }
                            finishAndRemoveTask()
                        }
                    }
                }
        // Without an order id the observer stays registered, but no dialog is shown and nothing is
        // logged.
        val orderId = getOrderId() ?: return
        DialogHelper.showDialogOnly(DriveUpToClientDialog(), this, supportFragmentManager, "drive_up_to_client")
        val params = LogParams()
        params.put("order_id", orderId)
        ActionLogger.logUserContext(R.string.log_tracking_rider_dialog_shown, params)
    }

    override fun onPrimaryClick() {
        val orderId = getOrderId() ?: return
        viewModel.notificationManager.cancelNotifications(3)
        val params = LogParams()
        params.put("order_id", orderId)
        ActionLogger.logUserContext(R.string.log_show_tracking_rider_dialog_ok_click, params)
        val message = viewModel.resources.getString(R.string.drive_up_to_customer_will_come_closer_chat_message)
        // The send runs on the io scheduler with results on main; ChatSendCallback gets 0 for the
        // subscribe hook and 1 for the error path, and here only success posts
        // FinishedState(false).
        viewModel.addDisposable(
            viewModel.riderChatRepository.put(orderId, message)
                .subscribeOn(viewModel.schedulerProvider.io())
                .observeOn(viewModel.schedulerProvider.main())
                .doOnSubscribe(ChatSendCallback(viewModel, 0))
                .subscribe({
                    Logger.appLogger.log("Successfully sent chat message")
                    viewModel.stateLiveData.postValue(ChatNotificationState.FinishedState(false))
                }, ChatSendCallback(viewModel, 1))
        )
    }

    override fun onSecondaryClick() {
        val orderId = getOrderId() ?: return
        // Bundle.getBoolean gives false for a missing key, so this early return happens only when
        // the intent has no extras at all; it then skips cancelling notifications and logging.
        val isOrderOpened = intent.extras?.getBoolean("is_order_opened") ?: run {
            Logger.appLogger.warn("Received EXTRA_IS_ORDER_OPENED is null")
            return
        }
        viewModel.notificationManager.cancelNotifications(3)
        val params = LogParams()
        params.put("order_id", orderId)
        ActionLogger.logUserContext(R.string.log_show_tracking_rider_dialog_look_click, params)
        val message = viewModel.resources.getString(R.string.drive_up_to_customer_understood_chat_message)
        viewModel.addDisposable(
            viewModel.riderChatRepository.put(orderId, message)
                .subscribeOn(viewModel.schedulerProvider.io())
                .observeOn(viewModel.schedulerProvider.main())
                .doOnSubscribe(ChatSendCallback(viewModel, 0))
                .subscribe(
                    {
                        Logger.appLogger.log("Successfully sent chat message")
                        // The flag is inverted: with is_order_opened false the state is
                        // FinishedState(true), so the observer opens the active order screen
                        // before finishing.
                        viewModel.stateLiveData.postValue(ChatNotificationState.FinishedState(!isOrderOpened))
                    },
                    { error ->
                        Logger.appLogger.warn(Exception("Failed to send chat message", error))
                        // A failed send finishes the same way as a success, so this answer closes
                        // the screen once the request ends.
                        viewModel.stateLiveData.postValue(ChatNotificationState.FinishedState(!isOrderOpened))
                    }
                )
        )
    }

    override fun onCancel() {
        val orderId = getOrderId() ?: return
        viewModel.notificationManager.cancelNotifications(3)
        val params = LogParams()
        params.put("order_id", orderId)
        ActionLogger.logUserContext(R.string.log_show_tracking_rider_dialog_cancel, params)
        // Cancelling sends no chat message and never opens the active order screen.
        viewModel.stateLiveData.postValue(ChatNotificationState.FinishedState(false))
    }

    override fun isFullscreenRequired(): Boolean = true

    /**
     * Reads the extra anew on each call and warns every time it is absent, so one missing id can
     * be logged several times.
     */
    fun getOrderId(): String? = intent.extras?.getString("order_id").also {
        if (it == null) {
            Logger.appLogger.warn("Received EXTRA_ORDER_ID is null")
        }
    }
}
