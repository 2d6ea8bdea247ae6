/*
 * Drives the payment step of finishing an order: it clears the server bill when the screen is
 * shown, sends the bill and then the finish status, fetches a self-employed receipt link to
 * display, recalculates the bill when the driver changes bill or wait time, and polls the order
 * status after a payment call fails. Every step reads the order and bill from paymentData, so that
 * must be set first. Network work is subscribed on a new-thread scheduler, results are observed on
 * the trampoline scheduler, and each subscription is registered with addDisposable. The poll state
 * (needsStatusCheck, isGetOrderStatusIdle, retryDelaySeconds, orderClosed) is shared between the
 * payment callbacks and the lifecycle methods, and needsStatusCheck survives recreation through
 * the saved Bundle.
 */
package orderfinish

import activeorder.data.ActiveOrderHolder
import analytics4.Tracker
import android.os.Bundle
import app.analytics3.ScreenAnalyticsEvent
import app.billing.mapping.BillInfoMapper
import app.chat.callbacks.CallbackDispatcher
import app.driver.gateway.BillApiHolder
import app.driver.gateway.BillInfoCallable
import app.driver.gateway.BillInfoMapper as GatewayBillInfoMapper
import app.driver.gateway.SelfEmployedReceiptRepository
import app.driver.gateway.SetBillMapper
import app.driver.gateway.TaskCallable
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.rxkotlin.Singles
import io.reactivex.functions.Function
import app.features4.FeatureFlags
import driver.session.ActionLogger
import driver.session.ResponseMapper
import driver.session.StringSetCache
import app.lifecycle2.BasePresenter
import motivation.NotifyDriverMotivationChangedUseCase as PreferenceStorage
import app.network.errors2.NetworkErrors
import app.offer.OfferReserver
import app.order4.PaymentMethod2 as PaymentMethod
import app.prefs.KeyValueStorage
import app.request.OrderRepository
import app.request.OrderRequestMapper
import app.request.SetOrderFinishStatusMapper
import app.task.TaskRunnable
import app.inject2.LogParams
import app.inject2.ActionLogger as UserActionLog
import bill.model.TaximeterBillInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logging.ErrorLog
import logging.MessageLog
import ru.zennomex.driver.R
import ru.zennomex.driver.api.request.ClearBillRequest
import ru.zennomex.driver.api.request.SetBillRequest
import ru.zennomex.driver.api.request.SetOrderFinishStatusRequest
import ru.zennomex.driver.api.data.SetOrderStatusData
import ru.zennomex.driver.api.data.taximeter.GetBillInfoData
import ru.zennomex.driver.core.network.exceptions.NetworkException
import ru.zennomex.driver.domain.ErrorReport
import ru.zennomex.driver.model.data.log.OrderLog
import ru.zennomex.driver.type.ResponseType
import app.reactive.intervalObservable as repeatWithInterval
import schedulers.SchedulerProvider

/**
 * The presenter for OrderFinishView. The base class supplies view, addDisposable, removeDisposable
 * and clearDisposable, and each server call here keeps its own disposable so that repeating the
 * same action first removes the earlier subscription.
 */
internal class PaymentPresenter @Inject constructor(
    @JvmField val analytics: Tracker,
    @JvmField val features: FeatureFlags,
    val getBillInfoMapper: BillInfoMapper,
    @JvmField val schedulerProvider: SchedulerProvider,
    private val apiOrderManager: OrderRepository,
    private val apiSelfEmployedManager: SelfEmployedReceiptRepository,
    private val orderRevisionManager: StringSetCache,
    @JvmField val apiTaximeterManager: BillApiHolder,
    private val actionLogManager: ActionLogger,
    @JvmField val gson: Gson,
    private val notifyDriverMotivationChangedUseCase: PreferenceStorage,
    private val updateActiveOrderDataUseCase: OfferReserver,
    @JvmField val restartTaximeterUseCase: ActiveOrderHolder,
    private val preferences: KeyValueStorage
) : BasePresenter<OrderFinishView>(),
    OrderFinishPresenter {

    @JvmField val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    /**
     * Set to true when a status poll starts and never set back to false in this class, so after
     * any failed payment call each onStart polls again, including after recreation through the
     * saved Bundle.
     */
    @JvmField var needsStatusCheck = false
    private var rewardsText: String? = null
    @JvmField var statusDisposable: nj.b_2 = pj.d_2.INSTANCE
    /**
     * Lets a poll tick start a status request only when no earlier request is in flight. In this
     * class it goes back to true when the poll restarts or when a poll error arrives.
     */
    @JvmField var isGetOrderStatusIdle = true
    /**
     * Backoff delay for restarting the poll after an error. It is doubled before use, so the first
     * restart waits 10 s, then 20, 40, and 60 s from then on.
     */
    @JvmField var retryDelaySeconds = ORDER_STATUS_START_RETRY_DELAY_SECONDS
    private var clearBillDisposable: nj.b_2 = r4.o_2.g()
    private var setBillDisposable: nj.b_2 = r4.o_2.g()
    /**
     * Reset to false on each onStart. While it is true, requestOrderStatus does nothing.
     */
    @JvmField var orderClosed = false
    private val billAmount: Int
        get() = localPaymentData.billInfo.billDetails.clientBill
    override val selfEmployedLink: String
        get() = localPaymentData.order.id
    /**
     * Read here only by amountToPay and by the payment dialog that is shown again after a setBill
     * failure.
     */
    var actualBill: Int = 0
    override val amountToPay: Int
        get() = actualBill
    private var billDisposable: nj.b_2? = null
    override var paymentData: TaximeterBillInfo? = null
    private val localPaymentData: TaximeterBillInfo
        get() = paymentData!!

    override fun attachView(view: OrderFinishView) {
        t11.a_2.a.a("View attached")
        super.attachView(view)
        // Button state depends on the payment options, so it is recomputed each time a view
        // attaches.
        refreshPaymentButtons()
    }

    override fun onScreenShown() {
        // Disposes any earlier clear-bill call, so repeated onScreenShown calls leave only one
        // clearBill in flight.
        removeDisposable(clearBillDisposable)
        val orderId = selfEmployedLink
        val disposable = apiTaximeterManager.api
            .clearBill(ClearBillRequest(orderId))
            .z(schedulerProvider.newThread())
            .r(schedulerProvider.trampoline())
            .x(
                { },
                { handleNetworkError(it) }
            )
        clearBillDisposable = disposable
        addDisposable(disposable)
    }

    override fun onRetryRequested() {
        // Shows the message again with the bill amount and the last receipt link, or an empty
        // string if none has arrived yet.
        view?.showErrorMessage(billAmount, rewardsText.orEmpty())
            ?: MessageLog.log("view is null", t11.a_2.a)
    }

    override fun onBackRequested() {
        refreshPaymentButtons()
    }

    fun loadBill() {
        // Cancels an earlier receipt-link load before starting a new one.
        billDisposable?.b()
        val disposable = lj.w_2.of(apiSelfEmployedManager.getSelfEmployedReceiptLink(selfEmployedLink))
            .z(schedulerProvider.newThread())
            .r(schedulerProvider.trampoline())
            .x(
                { showRewardsText(it.receiptLink) },
                { handleNetworkError(it) }
            )
        billDisposable = disposable
        addDisposable(disposable)
    }

    override fun onFinishRequested() {
        val billAmountValue = billAmount
        val payment = localPaymentData.billInfo.paymentMethod
        view?.setButtonsEnabled(false)
            ?: MessageLog.log("view is null", t11.a_2.a)
        // The single-method finish: nothing is recorded as received (0) and the debt check is on.
        sendSetBill(billAmountValue, payment, 0, true)
    }

    override fun openOrderFinish(paymentMethod: PaymentMethod, earnedToday: Int, rewardsToClient: String?) {
        val billAmountValue = billAmount
        val orderLog = OrderLog(selfEmployedLink)
            .apply {
                setReceivedByCash(earnedToday.toString())
                setRewardsToClient(rewardsToClient)
                setNeedToPay(billAmountValue.toString())

                // The wait time is logged only when the order has a pick-up taximeter with paid
                // waiting.
                val waitTime = localPaymentData.order.pickUpTaximeter?.paidWaitTime
                if (waitTime != null) {
                    // Converts seconds to whole minutes, truncating: 150 s is logged as "2".
                    setWaitTime(TimeUnit.SECONDS.toMinutes(waitTime.waitTimeSeconds.toLong()).toString())
                }
            }

        UserActionLog.logUserUserLog(R.string.log_order_payment_accept_payment_click, orderLog)
        view?.setButtonsEnabled(false)
            ?: MessageLog.log("view is null", t11.a_2.a)
        // Unlike onFinishRequested, this sends the driver-chosen method and earned amount, with
        // the debt check off.
        sendSetBill(billAmountValue, paymentMethod, earnedToday, false)
    }

    override fun onOffsetChanged(bill: Int, waitTime: Int) {
        // Removes the presenter's earlier subscriptions before the delayed recalculation is
        // started.
        clearDisposable()

        // Waits one second, shows the calculating state on the trampoline scheduler, then runs the
        // bill request on a new thread and hands the mapped result back to the view.
        val disposable = lj.w_2.C(1L, TimeUnit.SECONDS)
            .r(schedulerProvider.trampoline())
            .k { view?.showCalculatingFare() }
            .r(schedulerProvider.newThread())
            .l {
                // The bill info request for the changed bill and wait time (BillInfoFunction's request);
                // a response without result 1 fails as ResponseConsumer's bill response does.
                yj.b_2(BillInfoCallable.BILL_INFO_REQUEST, 1)
                    .l(GatewayBillInfoMapper(apiTaximeterManager, selfEmployedLink, bill, 0, waitTime) as Function<Any, SingleSource<GetBillInfoData>>)
                    .q { if (it.result == 1) getBillInfoMapper.mapLocal(it) else throw Exception("Error in setBill response") }
            }
            .r(schedulerProvider.trampoline())
            .h { view?.setDefaultPaymentSummary() }
            .x(
                { view?.setActualBillInfo(it) },
                { onChangedBillInfoError(it) }
            )

        addDisposable(disposable)
    }

    fun onOrderFinished() {
        t11.a_2.a.i(":: orderFinishedSuccess : order : %s", selfEmployedLink)
        analytics.trackScreen("Order - Stage - Finish Verified")
        // The flag defaults to true, so the ScreenAnalyticsEvent(3) screen event is dispatched
        // only on the first finished order and never again after the flag is stored as false.
        if (preferences.getBoolean("first_purchase", true)) {
            preferences.putBoolean("first_purchase", false)
            analytics.dispatchScreen(ScreenAnalyticsEvent(3))
        }

        // With the flag on, the status poll is left running after a successful finish. With it
        // off, the poll is stopped here.
        if (!features.setBillOrderClosedFixEnabled.value) {
            removeDisposable(statusDisposable)
        }
        // Drops this order's entry from the revision cache once it is finished.
        orderRevisionManager.valuesByKey.remove(selfEmployedLink)
    }

    /**
     * The status poll found the order closed at the server: the driver's active order data is
     * reloaded, as after the finish request (sendOrderFinish).
     */
    fun releaseOrder() {
        updateActiveOrderDataUseCase.reserve()
    }

    /** The status poll found the order closed: it is finished as after the finish request, and the step closes. */
    fun finishOrder() {
        onOrderFinished()
        view?.closeScreen()
            ?: MessageLog.log("view is null", t11.a_2.a)
    }

    override fun detachView() {
        t11.a_2.a.a("View detached")
        super.detachView()
    }

    fun handleNetworkError(error: Throwable) {
        ErrorLog.log(error, t11.a_2.a)
        // Every error is logged, but the view is told only about NetworkException, so other
        // failures stay silent on screen.
        if (error is NetworkException) {
            view?.showNetworkError(error)
        }
    }

    fun onChangedBillInfoError(error: Throwable) {
        t11.a_2.a.e(Exception(error))
        UserActionLog.logServerErrorUserLog(
            R.string.log_changed_bill_info_fail,
            OrderLog(selfEmployedLink).apply { setAndroidError(error) }
        )
        if (error is NetworkException) {
            view?.showNetworkError(error)
        }
    }

    fun onOrderStatusError(error: Throwable, retry: Boolean) {
        UserActionLog.logErrorMessage(
            R.string.str_log_accept_payment_card_fail,
            NetworkErrors.messageOrEmpty(error),
            ErrorReport.ErrorSource.SERVER_ERROR
        )
        ErrorLog.log(error, t11.a_2.a)

        // Marks the poll idle so that the restarted poll can send a request on its first tick.
        isGetOrderStatusIdle = true
        // Doubles the delay up to the 60 s cap. For example, 40 becomes 60, and 60 stays 60.
        retryDelaySeconds =
            (retryDelaySeconds * 2).coerceAtMost(ORDER_STATUS_MAX_RETRY_DELAY_SECONDS)
        val delaySeconds = retryDelaySeconds
        // The poll subscription passes retry false, so each poll error restarts polling after the
        // new delay.
        if (!retry) {
            requestOrderStatus(delaySeconds)
        }
    }

    fun showRewardsText(text: String) {
        val view = view
            ?: return t11.a_2.a.e(IllegalStateException("View is not attached"))

        view.showErrorMessage(billAmount, text)
    }

    private fun onPaymentError(error: Throwable, paymentMethod: PaymentMethod) {
        t11.a_2.a.e(Exception(error))
        UserActionLog.logServerErrorUserLog(
            ActionLogger.getStringResId(actionLogManager.getPaymentActionType(paymentMethod, false)),
            OrderLog(selfEmployedLink).apply { setAndroidError(error) }
        )
        // After a failed setBill, status polling starts at once, with no delay.
        requestOrderStatus(0)

        view?.apply {
            setButtonsEnabled(true)
            if (error is NetworkException) {
                showNetworkError(error)
            }
            // Buttons are re-enabled and the payment dialog is shown again with actualBill, so the
            // driver can try again.
            showPaymentDialog(false, actualBill, null, false)
        }
            ?: MessageLog.log("view is null", t11.a_2.a)
    }

    private fun onPaymentErrorWithRetry(error: Throwable, paymentMethod: PaymentMethod, retry: Boolean) {
        t11.a_2.a.e(Exception(error))
        UserActionLog.logServerErrorUserLog(
            ActionLogger.getStringResId(actionLogManager.getPaymentActionType(paymentMethod, false)),
            OrderLog(selfEmployedLink).apply { setAndroidError(error) }
        )
        requestOrderStatus(0)
        view?.apply {
            // After setBill has succeeded but the finish or receipt request failed, the view stays
            // in progress with closing disabled while the status poll runs.
            showProgress()
            setCloseEnabled(false)
            if (retry) {
                closeScreen()
            }
        }
            ?: MessageLog.log("view is null", t11.a_2.a)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restores the poll flag only on recreation. On first creation it keeps its default of
        // false.
        if (savedInstanceState != null) {
            needsStatusCheck = savedInstanceState.getBoolean(KEY_NEEDS_STATUS_CHECK)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_NEEDS_STATUS_CHECK, needsStatusCheck)
    }

    override fun onStart() {
        orderClosed = false
        // Resumes polling immediately if a payment call failed before this start.
        if (needsStatusCheck) {
            requestOrderStatus(0)
        }
    }

    private fun sendSetBill(bill: Int, paymentMethod: PaymentMethod, earnedToday: Int, debtCheck: Boolean) {
        // Drops any earlier setBill subscription so that two taps do not both go on to
        // sendOrderFinish.
        removeDisposable(setBillDisposable)
        val orderId = selfEmployedLink
        // The return_old value is always 0 here. It is also logged as a request parameter.
        val returnOld = 0
        val requestParams = LogParams()
        requestParams.putString("order_id", orderId)
        requestParams.putString("bill", bill.toString())
        requestParams.putString("return_old", returnOld.toString())
        requestParams.putString("payment_method", paymentMethod.toString())
        requestParams.putBoolean("with_debt", debtCheck)
        val responseParams = LogParams()
        responseParams.putString("order_id", orderId)
        // Logs the request with its parameters before it is sent, whether or not it succeeds.
        UserActionLog.logServerRequest("setBill", requestParams, responseParams)
        val disposable = yj.b_2(Callable { SetBillRequest() }, 1)
            .l(SetBillMapper(apiTaximeterManager, orderId, bill, returnOld, paymentMethod, debtCheck) as Function<SetBillRequest, SingleSource<Any>>)
            .z(schedulerProvider.newThread())
            .r(schedulerProvider.trampoline())
            .x(
                { sendOrderFinish(orderId, bill.toFloat(), earnedToday, 0, paymentMethod) },
                { onPaymentError(it, paymentMethod) }
            )
        setBillDisposable = disposable
        addDisposable(disposable)
    }

    private fun refreshPaymentButtons() {
        val view = view
            ?: return MessageLog.log("view is null", t11.a_2.a)

        val paymentOptions = localPaymentData.order?.details?.payment?.options
        // Buttons are enabled only when the order has no option list or at most one option. With
        // two options they stay disabled.
        val hasSeveralPaymentOptions = paymentOptions != null && paymentOptions.size > 1
        view.setButtonsEnabled(!hasSeveralPaymentOptions)
    }

    private fun sendOrderFinish(orderId: String, bill: Float, received: Int, bonus: Int, paymentMethod: PaymentMethod) {
        val requestParams = LogParams()
        requestParams.putString("order_id", orderId)
        requestParams.putString("bill", bill.toString())
        requestParams.putString("received", received.toString())
        requestParams.putString("bonus", bonus.toString())
        val responseParams = LogParams()
        responseParams.putString("order_id", orderId)
        UserActionLog.logServerRequest("setOrderFinishStatus", requestParams, responseParams)
        // Builds the finish-status request and runs its response through the response mapper for
        // SET_ORDER_FINISH_STATUS, so a failed response reaches the error branch below.
        val request = yj.b_2(Callable { SetOrderFinishStatusRequest() }, 1)
            .l(SetOrderFinishStatusMapper(apiOrderManager, orderId, bill, received, bonus) as Function<SetOrderFinishStatusRequest, SingleSource<Any>>)
            .l(responseManager.createMapper<SetOrderStatusData>(ResponseType.SET_ORDER_FINISH_STATUS) as Function<Any, SingleSource<Any>>)

        val receipt = apiSelfEmployedManager.getSelfEmployedReceiptLink(orderId)

        // The finish-status request and the receipt-link request feed one subscription. Success
        // goes to onOrderFinished, and the bill and the receipt link (kept for a retry) go to the
        // view's next step. Any error from either goes to onPaymentErrorWithRetry with
        // retry false, so the screen is never closed on that path.
        val disposable = lj.w_2.of(Singles.zip(request, receipt))
            .z(schedulerProvider.newThread())
            .r(schedulerProvider.trampoline())
            .h(TaskRunnable(updateActiveOrderDataUseCase))
            .x(
                {
                    onOrderFinished()
                    // The receipt link is kept so that onRetryRequested can show it again.
                    rewardsText = it.second.receiptLink
                    showRewardsText(rewardsText.orEmpty())
                },
                { onPaymentErrorWithRetry(it, paymentMethod, false) }
            )
        addDisposable(disposable)
    }

    private fun requestOrderStatus(delaySeconds: Int) {
        // Once the order is known to be closed, no new poll is started.
        if (orderClosed) {
            t11.a_2.a.a("orderIsClosed")
            return
        }
        needsStatusCheck = true
        val orderId = selfEmployedLink
        // Disposes the previous poll so that only one status poll is running at a time.
        removeDisposable(statusDisposable)
        isGetOrderStatusIdle = true
        t11.a_2.a.a("start get order status")

        // Polls the order status; ticks that arrive while a request is still running are skipped
        val disposable = repeatWithInterval(
            delaySeconds.toLong(),
            ORDER_STATUS_REFRESH_INTERVAL_SEC,
            TimeUnit.SECONDS
        ) { _ ->
            if (isGetOrderStatusIdle) {
                // Cleared before the request is sent, so ticks during the request take the else
                // branch.
                isGetOrderStatusIdle = false
                yj.b_2(TaskCallable(orderId), 1)
                    .l(OrderRequestMapper(apiOrderManager, 1) as Function<Any, SingleSource<Any>>)
                    .F()
            } else {
                xj.p0_2.a
            }
        }
            .m0(schedulerProvider.newThread())
            .W(schedulerProvider.trampoline())
            .F(ResponseMapper(responseManager, ResponseType.GET_ORDER_STATUS, 1) as Function<Any, ObservableSource<Any>>, false, Int.MAX_VALUE)
            .k0(CallbackDispatcher(this, orderId), { onOrderStatusError(it, false) }, qj.a_2.c, qj.a_2.d)

        statusDisposable = disposable
        addDisposable(disposable)
    }

    private companion object {
        /**
         * The Bundle key under which needsStatusCheck is saved.
         */
        const val KEY_NEEDS_STATUS_CHECK = "27b21280-0b2d-436c-a9ce-736f200aa6e7"
        /**
         * The starting backoff value. Because it is doubled before its first use, it never waits
         * as 5 s itself.
         */
        const val ORDER_STATUS_START_RETRY_DELAY_SECONDS = 5
        const val ORDER_STATUS_MAX_RETRY_DELAY_SECONDS = 60
        /**
         * The period between status requests while the poll runs.
         */
        const val ORDER_STATUS_REFRESH_INTERVAL_SEC = 5L
    }
}
