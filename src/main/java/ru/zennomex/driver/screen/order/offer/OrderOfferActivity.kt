/*
 * Shows an incoming order offer in its own task, over the lock screen, and decides what happens
 * once the driver responds. The offer comes from the bundle built by createIntent, or from the
 * saved state. It is kept in orderOffer and published through the view model's orderOfferLiveData,
 * whose observer attaches OrderOfferFragment once under a fixed tag. The fragment reports back
 * through onOfferResult, which either closes the screen, shows a motivation-change banner, or
 * shows the missed-orders dialog. Dialog callbacks are registered with featureMediator only
 * between onStart and onStop, and orderId records which offer the pending banner or dialog belongs
 * to.
 */
package ru.zennomex.driver.screen.order.offer

import android.Manifest
import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.PowerManager
import android.view.View
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.inject2.ActionLogger
import app.inject2.LogParams
import app.renletec.TitledButtonModel
import analytics4.Tracker
import app.orderdetails.MotivationBannerAnimatorListener
import app.lifecycle2.BaseActivity
import app.dialog3.DialogButtonAction
import app.bottomsheet.ui.DialogHelper
import app.offer.mapping.OfferEndedEvent
import feature.FeatureMediator
import javax.inject.Inject
import logging.AppLogger
import app.offer.mapping2.OrderOfferWrapper
import app.order.offer.OrderOffer as OrderOfferData
import app.wilhelm.navigation.ActiveOrderNavigator
import observer.ScreenStateObserver
import app.orderoffer.BaseOrderOfferFragment
import app.orderoffer.OrderOfferCallback
import app.orderoffer.OrderOfferFragment
import app.orderoffer.OrderOfferLogger
import app.callback.NullPointerReporter
import robot.state.RobotChangeSource
import robot.state.RobotStateChange
import ru.zennomex.driver.R
import ru.zennomex.driver.api.v1.entity.offer.OrderOffer
import ru.zennomex.driver.wilhelm.design.system.component.MotivationChangeBanner
import screen.ScreenName
import analytics.event.LoadingStateEvent
import app.dialog4.WilhelmDialogFragment

/**
 * Acts as the OrderOfferCallback of the hosted offer fragment, so the driver's response arrives in
 * onOfferResult.
 */
class OrderOfferActivity : BaseActivity(), OrderOfferCallback {

    private lateinit var viewModel: OrderOfferViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var toActiveOrderScreenRouter: ActiveOrderNavigator

    @Inject
    lateinit var supportLog: OrderOfferLogger

    @Inject
    lateinit var featureMediator: FeatureMediator

    @Inject
    lateinit var analytics: Tracker
    /**
     * Set from the intent extras or the saved state; if it is still null at the end of that,
     * onCreate reports it and ends the screen.
     */
    var orderOffer: OrderOfferData<*>? = null
    /**
     * Passed to the offer fragment; falls back to ScreenName.OTHER when no value was supplied.
     */
    private var screenBelow: ScreenName? = null

    private lateinit var motivationChangeBanner: MotivationChangeBanner

    /**
     * Holds the current offer's comment while a banner or the missed-orders dialog is pending for
     * it. The dialog handlers compare it with the current offer's comment to tell whether that
     * same offer is still shown.
     */
    var orderId: String? = null

    lateinit var progressLayout: View

    /**
     * Routes the three missed-orders dialog buttons by the dialog's tag; the negative and neutral
     * buttons both behave as cancel. The list is handed to featureMediator in onStart and
     * withdrawn in onStop.
     */
    private val dialogCallbacks = listOf(
        DialogButtonAction.PositiveAction(FRAGMENT_TAG_MISSED_ORDERS, ::onMissedOrdersDialogStayOnLineClicked),
        DialogButtonAction.NegativeAction(FRAGMENT_TAG_MISSED_ORDERS, ::onMissedOrdersDialogCancelClicked),
        DialogButtonAction.NeutralAction(FRAGMENT_TAG_MISSED_ORDERS, ::onMissedOrdersDialogCancelClicked)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger.i(":: onCreate")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dark_transparent_background)
        progressLayout = findViewById(R.id.progressLayout)
        // The banner ends the screen when it hides, so after a banner is shown the activity closes
        // through this listener rather than directly.
        motivationChangeBanner = findViewById<MotivationChangeBanner>(R.id.motivationChangeBanner).apply {
            fitsSystemWindows = true
            onBannerHidden = object : MotivationChangeBanner.OnBannerHiddenListener {
                override fun onBannerHidden() = finishScreen()
            }
        }
        viewModel = ViewModelProvider(this, viewModelFactory).get(OrderOfferViewModel::class.java)
            .also {
                // The tag check stops a re-published offer from replacing a fragment that is
                // already attached, for example one restored by the fragment manager after
                // recreation. commitNow makes the fragment findable by tag straight away, which
                // finishScreen and onNewIntent rely on.
                it.orderOfferLiveData.observe(this, Observer { offer: OrderOfferData<*>? ->
                    if (offer != null && supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_ORDER_OFFER) == null) {
                        supportFragmentManager
                            .beginTransaction()
                            .replace(R.id.activityLayout, OrderOfferFragment.newInstance(offer, screenBelow ?: ScreenName.OTHER), FRAGMENT_TAG_ORDER_OFFER)
                            .commitNow()
                    }
                })
                // Receives screen state changes, including the FINISHED value set by
                // logAndPublishOrder and by the missed-orders handler.
                it.screenState.observe(this, ScreenStateObserver(this))
                it.progressVisibleLiveData.observe(this, Observer { isVisible: Boolean? ->
                    progressLayout.isVisible = isVisible ?: false
                })
            }
        // Intent extras are read before the saved state, so on recreation the saved offer and the
        // saved orderAlreadyOpened win over the intent values.
        handleIntentExtras(intent)
        savedInstanceState?.let { bundle ->
            bundle.getOrderOfferFromBundle()?.let { it: OrderOfferData<*> ->
                orderOffer = it
            }
            bundle.getString(BUNDLE_ORDER_ALREADY_OPENED)?.let { orderAlreadyOpenedString: String ->
                viewModel.orderAlreadyOpened = orderAlreadyOpenedString.toBoolean()
            }
        }

        // The event is tracked before the null check below, so it is sent even when no offer was
        // supplied.
        analytics.track(LoadingStateEvent(orderOffer))
        // On a null offer this already cancels notifications and sets FINISHED; the check below
        // additionally stops onCreate before the lock-screen setup runs.
        logAndPublishOrder("onCreate")

        if (orderOffer == null) {
            NullPointerReporter.reportNullMessage("orderOffer is null", AppLogger)
            supportLog.logOfferNull()
            finishScreen()
            return
        }

        // The keyguard is dismissed with requestDismissKeyguard on API 26 and later, and with the
        // window flag before that.
        overridePendingTransition(0, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            if (keyguardManager.isKeyguardLocked) {
                keyguardManager.requestDismissKeyguard(this, null)
            }
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }
        // On API 27 and later the activity methods replace the window flags. Only the legacy
        // branch also adds FLAG_KEEP_SCREEN_ON.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }

        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        val wl = pm.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            "ru.zennomex.driver:wake_lock"
        )
        wl.acquire(10000)
        wl.release()
    }

    /**
     * When the offer fragment is attached, finishing waits for its dismissOffer callback so its
     * exit runs first; otherwise the task is removed at once. Many paths end here, including the
     * banner's hide listener, so a second call while a dismissal is under way reaches the fragment
     * again.
     */
    fun finishScreen() {
        val orderOfferFragment: Fragment? = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_ORDER_OFFER)
        if (orderOfferFragment is OrderOfferFragment) {
            orderOfferFragment.dismissOffer {
                overridePendingTransition(0, 0)
                finishAndRemoveTask()
            }
        } else {
            finishAndRemoveTask()
        }
    }

    // Кнопка «назад» на экране оффера отключена
    override fun onBackPressed() {}

    override fun isFullscreenRequired(): Boolean = false

    /**
     * While the offer fragment is showing, a new intent only marks it with isIntentSkipped and
     * returns, so the current offer is not replaced. Only when no fragment exists are the new
     * extras read and published, after logging the missing fragment.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppLogger.i(":: onNewIntent : intent : %s", intent)
        // Keeps getIntent in step with the latest delivery, for anything that reads it later.
        setIntent(intent)
        supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_ORDER_OFFER)?.let {
            AppLogger.d("Order offer fragment is currently showing")
            when (it) {
                is BaseOrderOfferFragment -> it.isIntentSkipped = true
                else -> {
                    val ex = Throwable("[orderOfferFragment] not supported: $it.")
                    AppLogger.e(ex)
                }
            }
            return
        } ?: run {
            val ex = Throwable("[orderOfferFragment] is `null`.")
            AppLogger.e(ex)
        }
        handleIntentExtras(intent)
        logAndPublishOrder("onNewIntent")
    }

    /**
     * On every pause the activity asks to bring its own task back to the front. This needs
     * REORDER_TASKS; without the permission, or when the call throws, the failure is only logged.
     */
    override fun onPause() {
        super.onPause()
        val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED &&
            packageName != null
        ) {
            try {
                activityManager.moveTaskToFront(taskId, 0)
            } catch (ex: Exception) {
                AppLogger.e(Exception(ex))
            }
        } else {
            val exception = Exception("REORDER_TASKS permission not granted, packageName is $packageName")
            AppLogger.e(exception)
        }
    }

    /**
     * Switches the robot state with ToGreen(ORDER_OFFER), showing progress while subscribed and
     * hiding it when the call ends. isLastActiveOrder is false when orderId still equals the
     * current offer's comment; in that case the screen is set to FINISHED once the call ends,
     * whatever the outcome. Otherwise only an error sets FINISHED.
     */
    private fun onMissedOrdersDialogStayOnLineClicked() {
        val isLastActiveOrder = orderId != orderOffer?.comment
        viewModel.run {
            addDisposable(nj.b_2.of(
                changeRobotUseCase.convert(RobotStateChange.ToGreen(RobotChangeSource.ORDER_OFFER))
                    .subscribeOn(schedulerProvider.newThread())
                    .observeOn(schedulerProvider.trampoline())
                    .doOnSubscribe { progressVisibleLiveData.value = true }
                    .doFinally {
                        progressVisibleLiveData.value = false
                        if (!isLastActiveOrder) {
                            screenState.value = OrderOfferViewModel.ScreenState.FINISHED
                        }
                    }
                    .subscribe({}, { screenState.value = OrderOfferViewModel.ScreenState.FINISHED }))
            )
        }
    }

    /**
     * Handles both cancel and neutral. If orderId still matches the current offer, the screen
     * closes; otherwise orderId is cleared and the screen stays open.
     */
    private fun onMissedOrdersDialogCancelClicked() {
        if (orderId == orderOffer?.comment) {
            finishScreen()
        } else {
            orderId = null
        }
    }

    /**
     * Decides in this order: an error or an acceptance closes the screen at once, and an offer
     * without orderMotivationChange closes it too. Otherwise the timer or driver variants of the
     * motivation fields are picked by how the offer was rejected. Example: a timer rejection with
     * lostPointsWhenRejectedByTimer = 3 and neither last-offer flag set shows the banner. The same
     * case with 0 lost points closes the screen.
     */
    override fun onOfferResult(offerResult: OrderOfferResult) {
        supportLog.logOfferCollapsed(orderOffer?.comment, offerResult)
        analytics.track(OfferEndedEvent(orderOffer, offerResult))

        if (offerResult in listOf(OrderOfferResult.ERROR, OrderOfferResult.OFFER_ACCEPTED)) {
            AppLogger.d("orderOffer finish")
            finishScreen()
            return
        }

        // Without motivation data there is nothing to show, so the screen just closes.
        val motivationChange = orderOffer?.orderMotivationChange ?: run {
            finishScreen()
            return
        }

        val isOfferRejectedByTimer = offerResult == OrderOfferResult.OFFER_REJECTED_BY_TIMER

        val bannerParams = if (isOfferRejectedByTimer) {
            BannerParams(
                bannerOrderOfferAmount = motivationChange.currentValue,
                lostPoints = motivationChange.lostPointsWhenRejectedByTimer,
                cancellationDescription = motivationChange.cancellationDescriptionWhenRejectedByTimer,
                isLastOfferBeforeBlocking = motivationChange.isLastOfferBeforeBlockingWhenRejectedByTimer
            )
        } else {
            BannerParams(
                bannerOrderOfferAmount = motivationChange.currentValue,
                lostPoints = motivationChange.lostPointsWhenRejectedByDriver,
                cancellationDescription = motivationChange.cancellationDescriptionWhenRejectedByDriver,
                isLastOfferBeforeBlocking = motivationChange.isLastOfferBeforeBlockingWhenRejectedByDriver
            )
        }

        // Only a positive loss counts as a change; zero or a negative value never shows the
        // banner.
        val isMotivationChanged = bannerParams.lostPoints > 0
        when {
            // The blocking warning takes priority. On the last offer before blocking, the banner
            // is shown only if points were lost, and the missed-orders dialog is never reached.
            bannerParams.isLastOfferBeforeBlocking -> {
                if (isMotivationChanged) {
                    showBanner(bannerParams)
                } else {
                    finishScreen()
                }
            }
            // Показывать предупждение только если водитель отклонил заказ по таймеру
            motivationChange.isLastOfferBeforeDisablingOffers && isOfferRejectedByTimer -> {
                // Records which offer the dialog was opened for, so its buttons can later check
                // whether the same offer is still current.
                orderId = orderOffer?.comment

                val missedOrdersDialogModel = TitledButtonModel(
                    "",
                    getString(R.string.missed_orders_title),
                    getString(R.string.missed_orders_description),
                    getString(R.string.missed_orders_accept_button_description),
                    null,
                    null,
                    false,
                    true,
                    getString(R.string.missed_orders_cancel_button_description),
                    null,
                    null,
                    false,
                    true,
                    true,
                    null,
                    null
                )
                // The dialog reports button presses under FRAGMENT_TAG_MISSED_ORDERS, the same key
                // the dialogCallbacks use, so the presses reach them while the activity is
                // started.
                val missedOrdersDialog = WilhelmDialogFragment().apply {
                    arguments = bundleOf(
                        "MODEL" to missedOrdersDialogModel,
                        "DIALOG_CALLBACK_KEY" to FRAGMENT_TAG_MISSED_ORDERS
                    )
                }
                DialogHelper.findOrShowDialog(
                    missedOrdersDialog,
                    this,
                    supportFragmentManager,
                    FRAGMENT_TAG_MISSED_ORDERS
                )
            }
            isMotivationChanged -> {
                showBanner(bannerParams)
            }
            else -> finishScreen()
        }
    }

    /**
     * orderAlreadyOpened is stored as a string, and onCreate parses it back with toBoolean. The
     * offer uses the same key as the intent extra, so getOrderOfferFromBundle reads both.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_ORDER_OFFER, orderOffer)
        outState.putString(BUNDLE_ORDER_ALREADY_OPENED, viewModel.orderAlreadyOpened.toString())
    }

    override fun onStart() {
        super.onStart()
        // Registering here and removing in onStop means dialog button presses reach this activity
        // only while it is started.
        featureMediator.onItemsAdded(dialogCallbacks)
    }

    override fun onStop() {
        // The callbacks are withdrawn before super.onStop, so none arrive during or after the
        // stop.
        featureMediator.onItemsRemoved(dialogCallbacks)
        super.onStop()
    }

    companion object {

        private const val KEY = "OrderOfferActivity"
        /**
         * All launch extras are nested in a single bundle stored under this key.
         */
        private const val EXTRA_BUNDLE = "$KEY.EXTRA_BUNDLE"
        private const val EXTRA_ORDER_OFFER = "$KEY.EXTRA_ORDER_OFFER"
        private const val EXTRA_ORDER_ALREADY_OPENED = "$KEY.EXTRA_ORDER_ALREADY_OPENED"
        private const val BUNDLE_ORDER_ALREADY_OPENED = "BUNDLE_ORDER_ALREADY_OPENED"
        private const val BUNDLE_SCREEN_BELOW = "$KEY.BUNDLE_SCREEN_BELOW"
        private const val FRAGMENT_TAG_ORDER_OFFER = "fragment_tag_order_offer"
        private const val FRAGMENT_TAG_MISSED_ORDERS =
            "ru.zennomex.driver.screen.order.offer.OrderOfferActivity.FRAGMENT_TAG_MISSED_ORDERS"

        /**
         * Packs the offer, the opened flag and screenBelow's ordinal into the nested bundle.
         * Because of SINGLE_TOP, a launch while this activity is on top arrives in onNewIntent
         * instead of creating a new instance. The ordinal is turned back into a ScreenName in
         * handleIntentExtras, with -1 reserved for a missing value.
         */
        fun createIntent(
            context: Context,
            orderOffer: OrderOfferData<*>,
            orderAlreadyOpened: Boolean,
            screenBelow: ScreenName
        ): Intent {
            val intent = Intent(context, OrderOfferActivity::class.java)
            AppLogger.d("topmost screen $screenBelow")
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_ORDER_OFFER, orderOffer)
            bundle.putBoolean(EXTRA_ORDER_ALREADY_OPENED, orderAlreadyOpened)
            bundle.putInt(BUNDLE_SCREEN_BELOW, screenBelow.ordinal)
            intent.putExtra(EXTRA_BUNDLE, bundle)
            intent.putExtra("bring_task_to_front_extra", true)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            return intent
        }

        /**
         * Accepts either the API OrderOffer, which is wrapped in OrderOfferWrapper, or an already
         * mapped OrderOfferData. Any other parcelable, or none, gives null.
         */
        private fun Bundle.getOrderOfferFromBundle(): OrderOfferData<*>? {
            return when (val offer = getParcelable<Parcelable>(EXTRA_ORDER_OFFER)) {
                is OrderOffer -> OrderOfferWrapper(offer)
                is OrderOfferData<*> -> offer
                else -> null
            }
        }
    }

    /**
     * Closes the offer screen, starts the active order screen for orderId, and then tracks the
     * offer as accepted.
     */
    fun openActiveOrder(orderId: String) {
        finishScreen()
        with(toActiveOrderScreenRouter) { startActiveOrderActivity(orderId) }
        analytics.track(OfferEndedEvent(orderOffer, OrderOfferResult.OFFER_ACCEPTED))
    }

    /**
     * A missing bundle leaves every field unchanged. A bundle without an offer keeps the current
     * orderOffer, but orderAlreadyOpened and screenBelow are always overwritten, defaulting to
     * false and OTHER.
     */
    private fun handleIntentExtras(intent: Intent?) {
        intent
            ?.getBundleExtra(EXTRA_BUNDLE)
            ?.let { bundle: Bundle ->
                viewModel.orderAlreadyOpened = bundle.getBoolean(EXTRA_ORDER_ALREADY_OPENED, false)
                val order = bundle.getOrderOfferFromBundle()
                if (order != null) orderOffer = order
                screenBelow = when (val ordinal = bundle.getInt(BUNDLE_SCREEN_BELOW, -1)) {
                    -1 -> ScreenName.OTHER
                    else -> ScreenName.values()[ordinal]
                }
            }
    }

    /**
     * Logs the source and the offer's comment as orderOfferIdHash. A non-null offer is then
     * published to orderOfferLiveData, which triggers the fragment transaction in onCreate's
     * observer. A null offer instead leads to cancelNotifications(6), a report and the FINISHED
     * state.
     */
    private fun logAndPublishOrder(source: String) {
        // A local copy lets the null check smart-cast the mutable property.
        val orderOffer = orderOffer
        val orderOfferIdHash: String? = orderOffer?.comment

        val logParams = LogParams().apply {
            putString("source", source)
            putString("orderOfferIdHash", orderOfferIdHash)
        }
        ActionLogger.log(R.string.log_order_offer_process, logParams)

        if (orderOffer == null) {
            viewModel.notificationManager.cancelNotifications(6)
            NullPointerReporter.reportNullMessage("orderOffer is null", AppLogger)
            viewModel.screenState.value = OrderOfferViewModel.ScreenState.FINISHED
        } else {
            val address: String? = orderOffer.comment
            val destinationAddress: String? = orderOffer.routeText

            AppLogger.i("Received order with ID [%s] and destination address [%s]", address, destinationAddress)
            viewModel.orderOfferLiveData.value = orderOffer
        }
    }

    /**
     * Makes the layout background transparent and slides the banner in, unless it is already
     * shown. The arc starts at the current value and the value after it is the current value minus
     * the lost points. For example, currentValue 80 with lostPoints 5 gives 75, so isIncreasing is
     * false. A null cancellation description becomes empty, which hides the info text.
     */
    private fun showBanner(bannerParams: BannerParams) {
        val activityLayout = findViewById<FrameLayout>(R.id.activityLayout)
        activityLayout.setBackgroundColor(Color.TRANSPARENT)

        val currentValue = bannerParams.bannerOrderOfferAmount
        val motivationChange = currentValue - bannerParams.lostPoints
        val cancellationReason = bannerParams.cancellationDescription ?: ""
        with(motivationChangeBanner) {
            if (!isBannerShown) {
                val bannerData = MotivationChangeBanner.BannerData(
                    currentValue,
                    motivationChange,
                    cancellationReason,
                    R.string.wilhelm_motivation_decreased
                )
                with(arcProgress) {
                    val progressValue = bannerData.valueBefore
                    val increased = bannerData.valueAfter >= progressValue
                    // Any running arc animation is cancelled before progress is set directly, so
                    // it cannot overwrite the starting value.
                    progressAnimator.cancel()
                    progress = progressValue
                    isIncreasing = increased
                    amountView.setAmount(progressValue, false)
                    invalidate()
                }
                infoTitle.setText(bannerData.titleRes)
                infoText.text = bannerData.description
                infoText.visibility = if (bannerData.description.isBlank()) View.GONE else View.VISIBLE
                val bannerAnimator = animate()
                    .translationY(0f)
                    .setInterpolator(OvershootInterpolator())
                bannerAnimator.setListener(MotivationBannerAnimatorListener(this, bannerData))
                bannerAnimator.start()
            }
        }

        // orderId is recorded even when the banner was already shown.
        orderId = orderOffer?.comment
    }

    /**
     * Carries whichever variant of the motivation fields, timer or driver, onOfferResult selected
     * for the banner.
     */
    class BannerParams(
        val bannerOrderOfferAmount: Int,
        val lostPoints: Int,
        val cancellationDescription: String?,
        val isLastOfferBeforeBlocking: Boolean
    )
}
