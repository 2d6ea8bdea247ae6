/*
 * Receives order change data through an intent and turns it into view model state that action and
 * observer objects present to the user. onCreate binds OrderChangeInfoViewModel, registers all
 * observers and then handles the starting intent; later intents to a running instance arrive
 * through onNewIntent and take the same handleIntent path. handleIntent copies the order id and
 * revision into the view model, logs the view and routes the data by status, finishing the task
 * when the bundle or data is missing. onReturnParcel is the callback that marks the changes viewed
 * and reopens the order.
 */
package ru.zennomex.driver.screen.order.changes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import app.inject2.LogParams
import app.lifecycle2.BaseActivity
import app.livedata.observeEvent
import app.logging.Logger
import app.order.changes2.OrderChangesObserver
import app.order.changes2.OrderChangeInfoViewModel
import app.order.changes2.ReturnParcelListener
import app.order.changes2.ShowDeliveryCanceledDialogAction
import app.order.changes2.ShowOrderChangesDialogAction
import app.order.changes2.SupportLogDelegate
import app.wilhelm.navigation.ActiveOrderNavigator
import app.order3.OrderStatus2 as OrderStatus
import orderchange.ChangeSource
import orderchange.OrderChange
import orderchange.OrderChangeItem
import orderchange.OrderChangesV2
import javax.inject.Inject
import ru.zennomex.driver.R

class OrderChangesActivity : BaseActivity(), ReturnParcelListener {

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * The parcel is stored under the caller's key, but handleIntent reads only
     * extra_order_changed_v2 and extra_order_changed, so the key must be one of those for the data
     * to be found.
     */
    object IntentFactory {
        @JvmStatic
        fun createIntent(
            context: Context,
            cls: Class<OrderChangesActivity>,
            successSourceData: Parcelable,
            isOrderScreenOpened: Boolean,
            orderDataBundleKey: String
        ): Intent = Intent(context, cls).apply {
            val bundle = Bundle().apply {
                putParcelable(orderDataBundleKey, successSourceData)
                putBoolean("extra_is_selected_order_screen_opened", isOrderScreenOpened)
            }
            putExtra("extra_bundle", bundle)
            putExtra("bring_task_to_front_extra", true)
            // NO_FLAGS is 0 and adds nothing; with SINGLE_TOP a launch while this activity is on
            // top goes to onNewIntent instead of creating another instance.
            flags = NO_FLAGS or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
    }

    @Inject
    lateinit var navigator: ActiveOrderNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var supportLogger: SupportLogDelegate

    lateinit var viewModel: OrderChangeInfoViewModel

    /**
     * Overwritten by each handled intent, and false when the bundle lacks the flag.
     */
    var isOrderScreenOpened: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.appLogger.debug("")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transparent)
        viewModel = ViewModelProvider(this, viewModelFactory)[OrderChangeInfoViewModel::class.java]
        // The int argument selects which of the observer's handlers runs
        viewModel.orderInfoLiveData.observe(this, OrderChangesObserver(this, 1))
        viewModel.toastEvent.observeEvent(this, ShowDeliveryCanceledDialogAction(this))
        viewModel.openOrderLiveData.observe(this, OrderChangesObserver(this, 0))
        viewModel.closeEvent.observe(this) { finishAndRemoveTask() }
        viewModel.progressLiveData.observeEvent(this, ShowOrderChangesDialogAction(this))
        // Runs after every observer is registered, so each value it sets already has its observer.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.appLogger.debug("intent: %s", intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent) {
        val bundle = intent.getBundleExtra("extra_bundle") ?: run {
            Logger.appLogger.error(NullPointerException("Order changes extras is null"))
            finishAndRemoveTask()
            return
        }
        isOrderScreenOpened = bundle.getBoolean("extra_is_selected_order_screen_opened", false)
        val ordersChangedV2 = bundle.getParcelable<OrderChangesV2>("extra_order_changed_v2")
        val ordersChanged = bundle.getParcelable<OrderChange>("extra_order_changed")

        // The V2 parcel wins when both are present. MAKE_REFUND sends the order id to toastEvent
        // for ShowDeliveryCanceledDialogAction; other V2 data goes to progressLiveData for
        // ShowOrderChangesDialogAction, while the older format goes to orderInfoLiveData.
        when {
            ordersChangedV2 != null -> {
                viewModel.orderId = ordersChangedV2.orderId
                viewModel.revision = ordersChangedV2.revision
                if (ordersChangedV2.status == OrderStatus.MAKE_REFUND) {
                    viewModel.toastEvent.value = viewModel.orderId
                } else {
                    viewModel.progressLiveData.value = ordersChangedV2
                }
                viewModel.logChangeInfoViewed()
            }
            ordersChanged != null -> {
                viewModel.orderId = ordersChanged.orderId
                viewModel.revision = ordersChanged.revision
                if (ordersChanged.status == OrderStatus.MAKE_REFUND) {
                    viewModel.toastEvent.value = viewModel.orderId
                } else {
                    viewModel.orderInfoLiveData.value = ordersChanged
                }
                viewModel.logChangeInfoViewed()
            }
            else -> {
                Logger.appLogger.error(NullPointerException("Order changes data is null"))
                finishAndRemoveTask()
            }
        }
    }

    override fun isFullscreenRequired(): Boolean = false

    /**
     * The when has no else branch, so a new ChangeSource value needs a case here. For WS_APP a
     * description picks the short text, and without one the old format lists the field with its
     * before and after values; PUSH and ADD_GPS_PACK pass after ahead of before.
     */
    fun getChangeText(change: OrderChangeItem, source: ChangeSource): String = when (source) {
        ChangeSource.WS_APP -> {
            change.description
                ?.let { getString(R.string.order_change_text_by_wsapp, change.fieldDescription, it) }
                ?: getString(R.string.order_change_text_by_wsapp_old_format, change.fieldDescription, change.before, change.after)
        }
        ChangeSource.PUSH, ChangeSource.ADD_GPS_PACK -> {
            getString(R.string.order_change_text_by_addgpspack, change.after, change.before)
        }
    }

    /**
     * True when every change is avoidable, and also for an empty change list.
     */
    fun isAllChangesSilent(ordersChanged: OrderChangesV2): Boolean =
        ordersChanged.changes.none { !it.isAvoidable }

    /**
     * A null status gives false, since null == false is false; only a status whose isActive is
     * false counts.
     */
    fun isOrderCanceled(ordersChanged: OrderChangesV2): Boolean =
        ordersChanged.status?.isActive == false

    override fun onReturnParcel(orderId: String) {
        val params = LogParams()
        params.put("order_id", orderId)
        supportLogger.delegate.trackEvent(
            R.string.order_changes_delivery_canceled_dialog_log_return_parcel_click,
            params
        )
        // The changes are marked viewed and the notification cleared before openOrderLiveData is
        // set, which OrderChangesObserver with 0 then handles.
        viewModel.markOrderChangesViewed()
        viewModel.notificationManager.cancelOrderNotification()
        viewModel.openOrderLiveData.value = orderId
    }
}
