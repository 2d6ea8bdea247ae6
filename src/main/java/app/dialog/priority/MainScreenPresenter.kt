/*
 * Drives the main driver screen from a host activity. attach binds the activity, fragment manager
 * and router, takes the driver and photo-check view models from the activity's store, and on a
 * fresh start turns the launching intent's extras into screen actions. Most view callbacks forward
 * to the router, often only when it is a PriorityDialogCallbacks, or to the driver presenter held
 * in view; the rest show toasts, dialogs and fragments through the fragment manager. Rx work goes
 * into compositeDisposable, which onDestroy clears while dropping the activity, fragment manager
 * and router, so activity- and router-based calls after it return early or do nothing. The shared
 * event bus sees this screen's listeners only between onStart and onStop.
 */
package app.dialog.priority

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.camera.core.i_2
import registrar.TouchHostRegistrar
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.Tracker
import app.ErrorLogConsumer
import app.RobotStatusManager
import app.ui.event.Event2
import app.ui.event.Dispatcher
import app.update.AppUpdateManager
import app.banner.ActionBanner
import base.ActionAdapter
import blocking.BlockingCarData
import blocking.BlockingData
import blocking.TaxiHouse
import blockingcar.BlockingCarDialog
import map.storage.SettingsStorage
import app.blocking5.BlockingDialog
import app.blocking5.BlockingViewModel
import com.google.firebase.messaging.FirebaseMessaging
import app.events.di.LogAction as CompletionActions
import app.base2.BaseToken
import app.deeplink2.DeepLinkRouter
import ui.dialog.DialogModel
import app.factory2.DriverSettings
import app.driver.view.BlockingScreenView
import app.driver.view.RobotStatusPresenter as DriverPresenter
import app.driver.view.DriverEventConsumer as DriverPresenterConsumer
import app.driver.view.DriverScreenView
import app.driver.view.DriverViewModel
import app.driver.view.PhotoCheckPresenter as PhotoCheckStateViewModel
import app.camera2.DispatchingObserver
import app.insets.ErrorVisualizer
import app.listeners.CombinedListener
import app.listeners.Listener as EventListener
import app.functional.UnitConsumer as EventHandler
import app.features4.FeatureFlags
import fragments.removeFragment
import fragments.showDialogFragment
import fragments.showDialogFragmentNow
import fragments.showFragment
import app.loyalty2.DormeTixWithHeader
import app.goals.GoalListener
import io.reactivex.disposables.CompositeDisposable
import livedata.observeData
import logging.AppLogger
import app.robot.RobotMappers
import app.navigator.ToNavigatorRouter as QrCodeWriter
import app.navigation.contract.NavigatorLauncher
import navigation.ProfileRouter as NotificationHelper
import app.insets.ScreenObserver as RobotSwitchObserver
import app.order4.Order as Order2
import app.order3.OrderStatus2
import photomoderationrouting.ToPhotoModerationV2Router as PhotoModerationRouter
import app.port.BelriNexInfo
import app.driver.profile2.DriverProfile
import app.driver.profiles.DriverProfilesData
import app.blocking.reclassification.CarReclassificationDialog
import app.blocking.reclassification.ReclassificationCallback
import app.retry.defaultRetry
import app.ride.timer.TaskScheduler
import robot.state.RobotChangeSource
import app.network.api.RobotApi
import robotswitchui.RobotSwitchResultHandler
import ru.zennomex.driver.R
import ru.zennomex.driver.api.data.SaveCompetitorsPackagesInfo
import ru.zennomex.driver.api.v1.entity.offer.Order
import ru.zennomex.driver.core.network.exceptions.NetworkException
import ru.zennomex.driver.domain.TaxiApp
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.DormeTixHeader
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.StoreModel
import ru.zennomex.driver.type.RobotType
import app.events.di.LogAction as DefaultActions
import app.ErrorLogConsumer as ErrorConsumers
import rxhandlers.RxHandlers
import schedulers.SchedulerProvider
import app.screen2.ScreenPresenter
import app.selfemployed.dialog.SelfEmployedBlockingDialogData
import driver.session.DriverSessionManager
import app.prefs.KeyValueStorage
import app.stories4.FragmentInsetsListener
import usecase.StoryTriggerUseCase as FileCache
import camera.CallbackDispatcher
import syncmapping.SyncMappers
import order.navigator.ui.OrderNavigatorFragment
import app.window.Toast2

/**
 * All collaborators arrive through the constructor, and the presenter builds none of them itself.
 * The screen-bound references below are set in attach and cleared in onDestroy, so the instance
 * can outlive one activity without keeping it.
 */
class MainScreenPresenter(  
    private val driverInfoManager: DriverSessionManager,  
    private val driver: DriverSettings,  
    private val appData: RobotStatusManager,  
    @JvmField val eventBus: CombinedListener,  
    private val schedulers: SchedulerProvider,  
    private val networkController: RobotApi,  
    private val fragmentNavigator: QrCodeWriter,  
    private val viewModelFactory: ViewModelProvider.Factory,  
    private val dialogFactory: SettingsStorage,  
    private val dialogRouter: i_2,  
    private val orderNavigator: StoreModel,  
    private val splashNavigator: FileCache,  
    private val blockingRouter: DeepLinkRouter,  
    @JvmField val carRouter: TaskScheduler,  
    private val dormeTixRouter: GoalListener,  
    private val intentHandler: Tracker,  
    private val photoModerationRouter: PhotoModerationRouter,  
    private val navigationRouter: NavigatorLauncher,  
    private val userInfoProvider: AppUpdateManager,  
    private val notificationHelper: NotificationHelper,  
    private val permissionHelper: AppUpdateManager,  
    private val storiesRouter: FragmentInsetsListener,  
    imageMetadataHelper: i_2,  
    private val preferences: KeyValueStorage,  
    private val featureToggles: FeatureFlags  
) : ScreenPresenter,  
    DriverScreenView,  
    ErrorVisualizer {  
  
    /**
     * Holds the robot-switch request and the stories load. onDestroy clears it, which disposes
     * what is running but leaves the container usable for later additions.
     */
    private val compositeDisposable = CompositeDisposable()  
    /**
     * Set in attach and nulled in onDestroy. Nearly every method that needs a Context reads it
     * first and returns early when it is null.
     */
    private var activity: ActionAdapter? = null  
    /**
     * Taken from the activity's supportFragmentManager in attach. showSheet, onResume, showSplash
     * and the goal opening in handleIntentExtras read it, and it is nulled with the activity.
     */
    private var fragmentManager: FragmentManager? = null  
    /**
     * The target of most forwarded view calls. Casting it to PriorityDialogCallbacks is optional:
     * when the router is not one, those calls do nothing.
     */
    private var router: ScreenPresenter.ScreenView? = null  
    /**
     * Points at the driver view model's presenter after attach. Unlike activity and router,
     * onDestroy does not null it, so calls through view can still reach that presenter afterwards.
     */
    @JvmField var view: BlockingScreenView? = null  
  
    /**
     * The same list instance is added to the event bus in onStart and removed in onStop, so
     * removal finds exactly what was added.
     */
    private val eventListeners = listOf<EventListener>(  
        // A status's link (the status strip's press) opens as the screen's other links do.
        Dispatcher.TextChanged { openGoogleAppUrl(it) },
        EventHandler.ActionConsumer { view?.showEmptyState() }  
    )  
  
    /**
     * The photo-check view model from the activity's store. attach observes its completion and
     * robot-switch events with the activity as lifecycle owner.
     */
    private var stateViewModel: PhotoCheckStateViewModel? = null  
  
    /**
     * Call order inside matters. References are stored first, so the callbacks wired below can
     * reach the activity. The restored-state flags are set before the driver presenter gets its
     * view, and intent extras are handled only on a fresh start, because a recreated activity
     * already handled the same intent.
     */
    override fun attach(activity: ActionAdapter, savedInstanceState: Bundle?, router: ScreenPresenter.ScreenView) {  
        this.activity = activity  
        this.fragmentManager = activity.supportFragmentManager  
        this.router = router  
        AppLogger.info(":: onCreate")  
  
        // The view model comes from the activity's store, so a recreated activity gets the same
        // DriverViewModel and presenter and does not get a new one.
        val driverViewModel = activity  
            .viewModel(viewModelFactory, DriverViewModel::class.java)  
            .also {  
                val presenter = it.presenter  
                // A non-null bundle means the activity is being recreated. The presenter sees
                // this, and blockingData is read back from the key onSaveInstanceState is expected
                // to have written.
                presenter.isStateRestored = savedInstanceState != null  
                if (savedInstanceState != null) {  
                    presenter.blockingData = savedInstanceState.getParcelable(BLOCKING_DATA_ARG)  
                    AppLogger.debug("BlockingData restored: %s", presenter.blockingData)  
                }  
                // The blocking-info stream is subscribed on a new thread and delivered on the
                // trampoline scheduler. Errors only go to the log consumer, and the subscription
                // belongs to the driver presenter, not to compositeDisposable.
                presenter.addDisposable(nj.b_2.of(  
                    presenter.blockingInfoSource.observe()  
                        .subscribeOn(presenter.schedulers.newThread())  
                        .observeOn(presenter.schedulers.trampoline())  
                        .subscribe(DriverPresenterConsumer(presenter, 9), ErrorConsumers.LOG_ERROR)  
                ))  
                // The sync load runs only when the presenter's config enables it. It keeps items
                // that pass SYNC_FILTER, maps each to a completable, and resubscribes on failure
                // as defaultRetry decides.
                if (presenter.config.isSyncEnabled()) {  
                    presenter.addDisposable(nj.b_2.of(  
                        presenter.syncInteractor.load()  
                            .subscribeOn(presenter.schedulers.newThread())  
                            .observeOn(presenter.schedulers.trampoline())  
                            .filter(RxHandlers.SYNC_FILTER)  
                            .flatMapCompletable(SyncMappers.TO_COMPLETABLE)  
                            .retryWhen(defaultRetry())  
                            .subscribe()  
                    ))  
                }  
                // The view is attached after both subscriptions are registered.
                it.presenter.attachView(this)  
            }  
        this.view = driverViewModel.presenter  
  
        // Both observers use the activity as lifecycle owner, so they stop when it is destroyed
        // and this presenter never has to remove them.
        this.stateViewModel = activity.viewModel(viewModelFactory, PhotoCheckStateViewModel::class.java)  
        this.activity?.let { currentActivity ->  
            stateViewModel?.completedEvent?.observe(currentActivity, DispatchingObserver(this))  
            stateViewModel?.fenteNorEvent?.observe(currentActivity, RobotSwitchObserver(this))  
        }  
  
        // The tracker sees the launching intent on every attach, including restores, while
        // handleIntentExtras below runs only on a fresh start.
        intentHandler.onNewIntent(activity.intent)  
  
        val presenter = driverViewModel.presenter  
        if (savedInstanceState != null) {  
            // needOpenActiveOrder is restored only from a saved bundle. On a fresh start the
            // presenter keeps its own value.
            presenter.needOpenActiveOrder = savedInstanceState.getBoolean(STATE_NEED_OPEN_ACTIVE_ORDER)  
        }  
  
        // The messaging token is handed to TouchHostRegistrar only on success. A failed token
        // fetch has no handler here.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(TouchHostRegistrar(activity))  
  
        // Runs on every attach, but collectTaxiApps itself limits the report to once per
        // NEED_HOURS.
        collectTaxiApps(activity, presenter)  
  
        if (savedInstanceState == null) {  
            handleIntentExtras(activity.intent)  
        }  
  
    }  
  
    /**
     * Only finishes the driver view. References and subscriptions are released in onDestroy.
     */
    override fun detach() {  
        this.view?.finishScreen()  
    }  
  
    /**
     * A new intent that arrives after onDestroy or while the activity finishes is ignored, so no
     * route is opened on a screen that is going away.
     */
    override fun onNewIntent(intent: Intent?) {  
        val a = activity  
        if (a == null || a.isFinishing) {  
            return  
        }  
        AppLogger.info("intent: $intent")  
        handleIntentExtras(intent)  
    }  
  
    fun openAcceptedOrder(orderId: String) {  
        router?.openScreen(orderId)  
    }  
  
    override fun showRoute(order: Order2) {  
        router?.render(order)  
    }  
  
    override fun refreshOrders() {  
        router?.refresh()  
    }  
  
    override fun setSoundEnabled(isSoundEnable: Boolean) {  
        router?.setRefreshing(isSoundEnable)  
    }  
  
    override fun hideKeyboard() {  
        router?.dismiss()  
    }  
  
    /**
     * The count must be non-null; a null value throws before the router is reached.
     */
    override fun showOrdersCount(integer: Int?) {  
        val count: Int = integer!!  
        (router as? PriorityDialogCallbacks)?.setProgress(count)  
    }  
  
    override fun showFiltersCount(filtersCount: Int) {  
        (router as? PriorityDialogCallbacks)?.setItemCount(filtersCount)  
    }  
  
    override fun showUnavailable() {  
        router?.close2()  
    }  
  
    override fun reloadData() {  
        router?.openFenteNor()  
    }  
  
    override fun openDriverStatus() {  
        router?.openDriverStatus()  
    }  
  
    /**
     * Returns without a request when no activity is attached. The result is handled by
     * RobotSwitchResultHandler on the trampoline scheduler, success needs no further action, and
     * errors are only logged.
     */
    override fun setRobotEnabled(isEnabled: Boolean) {  
        val a = activity ?: return  
        compositeDisposable  
            .add(  
                networkController.updateRobot(RobotMappers.switchRequest(isEnabled))  
                    .map(RobotMappers.RESPONSE_MAPPER)  
                    .subscribeOn(schedulers.newThread())  
                    .observeOn(schedulers.trampoline())  
                    .map(RobotSwitchResultHandler(a, isEnabled))  
                    .ignoreElement()  
                    .subscribe(  
                        DefaultActions.NO_OP,  
                        ErrorConsumers.LOG_ERROR  
                    )  
            )  
    }  
  
    /**
     * Returns null once onDestroy has run.
     */
    override fun getContext(): Context? =  
        activity  
  
    /**
     * Posted to the shared event bus as a Search event, not shown directly.
     */
    override fun showRobotStatus(data: SelfEmployedBlockingDialogData) {  
        eventBus.onResult(Event2.Search(data))  
    }  
  
    override fun setRobotType(newRobotType: RobotType) {  
        (router as? PriorityDialogCallbacks)?.setRobotType(newRobotType)  
    }  
  
    override fun showPopup(belriNex: BelriNexInfo) {  
        (router as? PriorityDialogCallbacks)?.showOrderDetails(belriNex)  
    }  
  
    override fun setOnlineSwitch(isRobotChanging: Boolean) {  
        val dialogCallbacks = this.router as? PriorityDialogCallbacks  
        dialogCallbacks?.setLoading(isRobotChanging)  
    }  
  
    override fun showCounter(orderCounter: BaseToken) {  
        (router as? PriorityDialogCallbacks)?.showDetails(orderCounter)  
    }  
  
    /**
     * The duration goes to the event bus as a Delay event.
     */
    override fun showTimer(durationSec: Long) {  
        eventBus.onResult(Event2.Delay(durationSec))  
    }  
  
    /**
     * An empty id or a null status only logs the id. A canceled or completed order shows the
     * completed toast, and any other status opens the order screen. Example: ("a1", COMPLETED)
     * gives the toast, ("a1", null) does nothing.
     */
    override fun showOrderFilter(orderId: String, orderStatus: OrderStatus2?) {  
        AppLogger.info(":: orderId : %s", orderId)  
        if (!TextUtils.isEmpty(orderId) && orderStatus != null) {  
            AppLogger.info(":: orderId : %s, orderStatus : %s", orderId, orderStatus.name)  
  
            when (orderStatus) {  
                OrderStatus2.CANCELED, OrderStatus2.COMPLETED -> showCompletedOrder()  
                else -> router?.openScreen(orderId)  
            }  
  
        }  
    }  
  
    override fun showRegisterError() {  
        router?.showRegistration()  
    }  
  
    override fun checkAppUpdate() {  
        activity?.let { permissionHelper.subscribe(it) }  
    }  
  
    /**
     * The activity intent is passed on only when it carries both goal keys. handleIntentExtras
     * removes those keys once it has opened the goal for the current driver, so after that this
     * passes null.
     */
    override fun showNotification(driverProfile: DriverProfile) {  
        val activity = this.activity ?: return  
  
        val activityIntent = activity.intent  
  
        val driverId = activityIntent.getStringExtra(DRIVER_ID_KEY)  
        val goalId = activityIntent.getStringExtra(PERSONAL_GOAL_ID_KEY)  
        val dormeTixWithHeader =  
            if (driverId != null && goalId != null)  
                DormeTixWithHeader(driverId, DormeTixHeader(goalId))  
            else null  
  
        notificationHelper.openProfile(  
            activity,  
            driverProfile,  
            if (dormeTixWithHeader != null) activityIntent else null  
        )  
    }  
  
    /**
     * Follows the same rule as showNotification: the intent is forwarded only when both goal keys
     * are still present.
     */
    override fun showDocument(driverProfilesData: DriverProfilesData) {  
        val activity = this.activity ?: return  
  
        val activityIntent = activity.intent  
  
        val driverId = activityIntent.getStringExtra(DRIVER_ID_KEY)  
        val goalId = activityIntent.getStringExtra(PERSONAL_GOAL_ID_KEY)  
        val dormeTixWithHeader =  
            if (driverId != null && goalId != null)  
                DormeTixWithHeader(driverId, DormeTixHeader(goalId))  
            else null  
  
        notificationHelper.openProfiles(  
            activity,  
            driverProfilesData,  
            if (dormeTixWithHeader != null) activityIntent else null  
        )  
    }  
  
    /**
     * The blocking view model is scoped to the activity, so repeated calls share one state. Each
     * action it publishes is shown as a banner by the driver view.
     */
    override fun showBlockingScreen(blockingData: BlockingData) {  
        val a = activity ?: return  
        a.viewModel(viewModelFactory, BlockingViewModel::class.java)  
            .let { vm ->  
                val dialog = BlockingDialog()  
                // Blocking data travels in the dialog's arguments, not in a field, so it survives
                // the fragment being recreated.
                dialog.arguments = bundleOf(EXTRA_BLOCKING_DATA_ARG to blockingData)  
                // The tag here must stay equal to the one hideBlocking removes.
                showFragment(dialog, a, a.supportFragmentManager, BLOCKING_FRAGMENT_TAG)  
                vm.state.observeData(a) { blockingAction ->  
                    view?.showBanner(blockingAction)  
                }  
            }  
    }  
  
    /**
     * Removal depends on the tag matching the one showBlockingScreen used.
     */
    override fun hideBlocking() {  
        activity?.let {  
            removeFragment(it.supportFragmentManager, BLOCKING_FRAGMENT_TAG)  
        }  
    }  
  
    /**
     * The car data is put into the dialog's arguments under EXTRA_BLOCKING_CAR_DATA before the
     * dialog is shown under its own tag.
     */
    override fun showBlockingAlert(blockingCarData: BlockingCarData) {  
        val a = activity ?: return  
  
        val dialog = BlockingCarDialog()  
        dialog.arguments = bundleOf(EXTRA_BLOCKING_CAR_DATA to blockingCarData)  
        showDialogFragment(dialog, a, a.supportFragmentManager, BLOCKING_CAR_DIALOG_TAG)  
    }  
  
    /**
     * The activity must implement ReclassificationCallback or this throws. The dialog's callback
     * is still the local listener, which forwards the chosen URL, possibly null, to the router.
     */
    override fun showDialogInfo(carReclassification: ActionBanner) {  
        val a = activity ?: return  
        val listener = object : ReclassificationCallback {  
            override fun onResult(url: String?) {  
                router?.openReclassificationUrl(url)  
            }  
        }  
        if (a !is ReclassificationCallback) {  
            throw IllegalStateException("Activity mast implement CarReclassificationOnClickListener")  
        }  
  
        val fragment = CarReclassificationDialog()  
        val args = bundleOf(EXTRA_CAR_RECLASSIFICATION_DATA to carReclassification)  
        fragment.arguments = args  
        // The callback is a plain field, so it is set here on every show and is not restored with
        // the fragment.
        fragment.callback = listener  
        showDialogFragmentNow(fragment, a, a.supportFragmentManager, CAR_RECLASSIFICATION_TAG)  
    }  
  
    /**
     * Online state drives the router's button enabling. refreshRobotState passes the inverse of
     * the offline flag.
     */
    override fun setVisible(isRobotStatusOnline: Boolean) {  
        router?.setButtonEnabled(isRobotStatusOnline)  
    }  
  
    /**
     * The flag goes to the driver view, not to the router.
     */
    override fun showProgress(isRobotChanging: Boolean) {  
        view?.setButtonEnabled(isRobotChanging)  
    }  
  
    /**
     * The message text comes from the activity's resources, so nothing is shown without an
     * activity.
     */
    override fun showLoading() {  
        activity?.let {  
            showMessage(it.getString(R.string.cannot_change_robot_mode))  
        }  
    }  
  
    override fun hideLoading() {  
        router?.hideLoader()  
    }  
  
    /**
     * Short toast through Toast2. Without an activity the message is dropped.
     */
    override fun showMessage(message: String) {  
        val h = activity ?: return  
        Toast2.makeText(h, message, Toast.LENGTH_SHORT).toast.show()  
    }  
  
    override fun showWrongRegisterType() {  
        activity?.let {  
            showMessage(it.getString(R.string.please_pass_registration))  
        }  
    }  
  
    override fun showWhatsNew() {  
        (router as? PriorityDialogCallbacks)?.dismiss()  
    }  
  
    /** The blocking dialog's contact-support action (ScreenTask 0): the main screen's support section. */
    override fun showBelriNex() {
        router?.showSplash()
    }

    /** The presenter has started: the screen refreshes its content (not after the blocking dialog shows). */
    override fun onPresenterReady() {
        refresh()
    }

    /** Redraws the driver's state on the screen: the robot the robot status presenter holds and its online state. */
    override fun refresh() {
        (view as? DriverPresenter)?.robotType?.let(::setRobotType)
        // The robot type is pushed only when view is the robot status presenter and it has a type.
        // The online state is then recomputed either way.
        refreshRobotState()
    }

    /** After a robot change asked from the assigned-orders menu item: the same route as EXTRA_OPEN_PREORDERS. */
    override fun openAssignedOrders() {
        router?.clearScreen()
    }

    /** The driver's initial data asks something of the driver: the registration route, as showRegisterError. */
    override fun showDriverInitialDataWarning() {
        showRegisterError()
    }

    /** A robot state event while the robot is not offline: the online indicator follows the robot again. */
    override fun refreshRobotState() {
        // Example: when appData reports the robot offline, setVisible(false) reaches the router.
        setVisible(!appData.isRobotOffline())
    }

    override fun showLoadError() {
        activity?.let {
            showMessage(it.getString(R.string.something_went_wrong))
        }
    }

    /**
     * Nothing in the tree calls these three on the main screen or says what they show: they do
     * nothing here.
     */
    override fun showEmpty() {
    }

    override fun setActive(active: Boolean) {
    }

    override fun onValueEntered(value: String) {
    }

    override val features: FeatureFlags  
        get() = featureToggles  
  
    override val fromRouter: NavigatorLauncher  
        get() = navigationRouter  
  
    /**
     * Network errors go to the generic showError path.
     */
    override fun showNetworkError(exception: NetworkException) {  
        showError(exception)  
    }  
  
    /**
     * Dispatches on the request codes in the companion and does nothing when no activity is
     * attached. Codes that are not listed are only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {  
        AppLogger.debug("Request code [%d], result code [%d]", requestCode, resultCode)  
        val activity = this.activity ?: return  
  
        when (requestCode) {  
            // A QR result other than RESULT_OK, including cancellation, marks the driver session
            // as blocked.
            REQUEST_CODE_QR -> if (resultCode == Activity.RESULT_OK) {  
                (router as? PriorityDialogCallbacks)?.showContent()  
            } else {  
                driverInfoManager.setBlocked(true)  
            }  
            // This branch ignores the result code. The router shows retry and the day/night mode
            // is reapplied, and data is reloaded only when the result intent says photo moderation
            // was pressed. A null intent counts as not pressed.
            REQUEST_CODE_MODERATION -> {  
                val dialogRouter = router as? PriorityDialogCallbacks  
                dialogRouter?.showRetry()  
                activity.delegate.applyDayNight()  
                val isUserClickPhotoModeration =  
                    data?.getBooleanExtra(RESULT_KEY_PHOTO_MODERATION_CLICKED, false) ?: false  
                if (isUserClickPhotoModeration) reloadData()  
            }  
            // An unsuccessful validation result subscribes the update manager again with this
            // activity.
            REQUEST_CODE_VALIDATE_APP -> {  
                if (resultCode != Activity.RESULT_OK) {  
                    userInfoProvider.subscribe(activity)  
                }  
            }  
            else -> AppLogger.debug("Main activity request code [%s]", requestCode)  
        }  
    }  
  
    /**
     * Follows the same route as the status link listener: driver links, other apps, or the
     * invalid-link toast.
     */
    override fun openUrl(deeplink: String) {  
        openGoogleAppUrl(deeplink)  
    }  
  
    /**
     * Each extra is checked on its own, so one intent can trigger several routes, in the order
     * written. A null intent or an intent without extras does nothing.
     */
    fun handleIntentExtras(intent: Intent?) {  
        if (intent == null) {  
            return  
        }  
        val extras = intent.extras ?: return  
  
        if (extras.getBoolean(EXTRA_NEW_MESSAGE, false)) {  
            router?.hideContent()  
        }  
  
        // The empty default and the blank check together skip a missing, empty or whitespace-only
        // URL.
        val url = extras.getString(EXTRA_URL, "")  
        if (!url.isNullOrBlank()) {  
            router?.openLink(url)  
        }  
  
        val webViewUrl = extras.getString(EXTRA_WEB_VIEW_URL, "")  
        val pdfUrl = extras.getString(EXTRA_URL_PDF, "")  
  
        // Both the web-view URL and the PDF URL must be present. If only one is present, nothing
        // happens.
        if (!webViewUrl.isNullOrBlank() && !pdfUrl.isNullOrBlank()) {  
            router?.showError(webViewUrl, pdfUrl)  
        }  
  
        if (extras.getBoolean(EXTRA_DRIVER_BALANCE, false)) {  
            router?.showLoader()  
        }  
  
        val deepLink = extras.getString(EXTRA_DEEP_LINK, "")  
        if (!deepLink.isNullOrBlank()) {  
            openGoogleAppUrl(deepLink)  
        }  
  
        // EXTRA_ORDER_ID is shared by several flags below: client came out, accepted order, client
        // chat, drive up to client and pre-order. Each reads it again and uses it only when its
        // own flag is set.
        val orderId = extras.getString(EXTRA_ORDER_ID)  
        if (extras.getBoolean(EXTRA_CLIENT_CAME_OUT)) {  
            if (!orderId.isNullOrBlank()) {  
                // The order screen opens for a client who came out only while the robot is not
                // offline.
                if (!appData.isRobotOffline()) {  
                    router?.openScreen(orderId)  
                }  
            }  
        }  
  
        if (extras.getBoolean(EXTRA_TRANSFER, false)) {  
            router?.showLoader()  
        }  
  
        if (extras.getBoolean(EXTRA_KEY_EXPIRED, false)) {  
            val message = extras.getString(EXTRA_ERROR_MSG, "")  
            AppLogger.debug("KEY_EXPIRED %s", message)  
            view?.showTitle(message)  
        }  
  
        // An order parcel with a non-blank idHash opens its screen even without any flag.
        val order = extras.getParcelable<Order>(EXTRA_ORDER)  
        val screenId = order?.idHash  
        if (!screenId.isNullOrBlank()) {  
            router?.openScreen(screenId)  
        }  
  
        val acceptedOrderId = extras.getString(EXTRA_ORDER_ID)  
        if (extras.getBoolean(EXTRA_OPEN_ACCEPTED_ORDER) && !acceptedOrderId.isNullOrBlank()) {  
            openAcceptedOrder(acceptedOrderId)  
        }  
  
        if (extras.getBoolean(EXTRA_OPEN_DEMAND_MAP)) {  
            router?.close()  
        }  
  
        if (extras.getBoolean(EXTRA_OPEN_MENU)) {  
            router?.openMenu()  
        }  
  
        if (extras.getBoolean(EXTRA_OPEN_PREORDERS)) {  
            router?.clearScreen()  
        }  
  
        if (extras.getBoolean(EXTRA_OPEN_HOT_ORDERS)) {  
            router?.showOffline()  
        }  
  
        if (extras.getBoolean(EXTRA_OPEN_DOCUMENTS)) {  
            router?.showConfirm()  
        }  
  
        if (extras.getBoolean(EXTRA_QUEST_DELETE)) {  
            router?.showEmptyState()  
        }  
  
        // The link itself comes from the "path" extra. When both cabinet flags are set, only the
        // first branch runs, because when stops at its first match.
        val isCabinetLink = extras.getBoolean(EXTRA_CABINET_LINK)  
        val isCabinetLinkV2 = extras.getBoolean(EXTRA_CABINET_LINK_V2)  
        val externalLink = extras.getString("path")  
        if (null != externalLink) {  
            when {  
                isCabinetLink -> router?.setSubtitle(externalLink)  
                isCabinetLinkV2 -> router?.showToast(externalLink)  
            }  
        }  
        if (extras.getBoolean(EXTRA_OPEN_STORIES)) {  
            showSplash()  
        }  
  
        if (extras.getBoolean(EXTRA_OPEN_TARIFFS)) {  
            router?.showContent()  
        }  
  
        if (extras.getBoolean(EXTRA_OPEN_PHOTO_CONTROL)) {  
            router?.openFenteNor()  
        }  
  
        if (extras.getBoolean(EXTRA_CHANGE_ROBOT_TO_GREEN)) {  
            view?.showPromotion(RobotChangeSource.MENU)  
        }  
  
        // Client chat opens only when a driver view exists, and the view's progress is hidden
        // first.
        view?.let {  
            val messageFromClient = extras.getBoolean(EXTRA_CLIENT_CHAT_MESSAGE)  
            val clientOrderHash = extras.getString(EXTRA_ORDER_ID)  
            if (messageFromClient && !clientOrderHash.isNullOrBlank()) {  
                it.setProgressVisible(false)  
                router?.openClientChat(clientOrderHash)  
            }  
        }  
  
        val messageFromDispatcher = extras.getBoolean(EXTRA_DISPATCHER_CHAT_MESSAGE)  
        val dispatcherOrderId = extras.getString(EXTRA_DISPATCHER_CHAT_ORDER_ID)  
        if (messageFromDispatcher && !dispatcherOrderId.isNullOrBlank()) {  
            // The dispatcher chat also receives the support phone of the driver's city from the
            // driver settings.
            router?.showDialog(dispatcherOrderId, driver.driverCitySupportPhone)  
        }  
  
        val showUpToClient = extras.getBoolean(EXTRA_UP_TO_CLIENT)  
        val clientOrderId = extras.getString(EXTRA_ORDER_ID)  
        if (showUpToClient && !clientOrderId.isNullOrBlank()) {  
            router?.showTitle(clientOrderId)  
        }  
  
        // Both parcels are handed to the driver view, which decides how to show them; without a
        // view they are ignored.
        view?.let {  
            val blockingData = extras.getParcelable<BlockingData>(EXTRA_BLOCKING_DATA)  
            if (blockingData != null) it.showBlockingData(blockingData)  
        }  
  
        view?.let {  
            val carReclassification = extras.getParcelable<ActionBanner>(EXTRA_CAR_RECLASSIFICATION)  
            if (carReclassification != null) it.showDialog(carReclassification)  
        }  
  
        val isPreOrder = extras.getBoolean(EXTRA_PRE_ORDER_START, false)  
        val orderIdPreOrder = extras.getString(EXTRA_ORDER_ID)  
        if (isPreOrder && !orderIdPreOrder.isNullOrBlank()) {  
            openAcceptedOrder(orderIdPreOrder)  
        }  
  
        val driverId = intent.getStringExtra(DRIVER_ID_KEY)  
        val goalId = intent.getStringExtra(PERSONAL_GOAL_ID_KEY)  
        // The goal opens only when both keys are present and the wrapper's title equals the
        // current driver's id. A notification meant for another driver leaves the intent
        // unchanged.
        val dormeTixWithHeader =  
            if (driverId != null && goalId != null)  
                DormeTixWithHeader(driverId, DormeTixHeader(goalId))  
            else null  
        if (dormeTixWithHeader != null && dormeTixWithHeader.title == driver.driverId) {  
            // Removing the keys before opening stops a later pass over the same intent, or
            // showNotification and showDocument, from acting on the goal again.
            intent.removeExtra(DRIVER_ID_KEY)  
            intent.removeExtra(PERSONAL_GOAL_ID_KEY)  
            val header = dormeTixWithHeader.header  
            // The goal is opened as coming from a push, and only when a fragment manager is
            // attached.
            fragmentManager?.let {  
                dormeTixRouter.onGoalSelected(  
                    GoalListener.DormeTixBundle(  
                        goalId = header.id,  
                        isOpenedFromPush = true  
                    ), it  
                )  
            }  
        }  
        // When the short refresh interval is positive, the accepted-order and robot-change flags
        // are written back as false. A later read of this intent then does not open the order or
        // the robot change again.
        if (featureToggles.shortRefreshInterval.value > 0) {  
            intent.putExtra(EXTRA_OPEN_ACCEPTED_ORDER, false)  
            intent.putExtra(EXTRA_CHANGE_ROBOT_TO_GREEN, false)  
        }  
    }  
  
    /**
     * Any navigator already present is removed first, so only one order navigator with the given
     * taxi houses is shown.
     */
    override fun showPriroVio(priroVio: List<TaxiHouse>) {  
        val a = activity ?: return  
        val supportFragmentManager = a.supportFragmentManager  
        fragmentNavigator.removeNavigator(supportFragmentManager)  
        fragmentNavigator.showNavigator(  
            supportFragmentManager,  
            OrderNavigatorFragment().apply { arguments = bundleOf(TAXI_HOUSES_KEY to priroVio) }  
        )  
    }  
  
    // Reports which competitor apps are installed, at most once per NEED_HOURS.  
    private fun collectTaxiApps(activity: ActionAdapter, presenter: DriverPresenter) {  
        // Example: with no stored time the default 0 makes the difference the full epoch time, so
        // the report is sent. With a stored time 10 hours ago, 36,000,000 ms / 3,600,000 gives 10
        // hours, and 10 is not above 24, so nothing is sent.
        val now = System.currentTimeMillis()  
        val lastEventSentTime = preferences.getLong(LAST_EVENT_SENT_TIME_KEY, 0L)  
        // Converting to Float lets the hour count keep its fraction. A stored time in the future
        // gives a negative value and no report.
        val difference = (now - lastEventSentTime).toFloat()  
        val diffHour = difference / ONE_HOUR_MILLIS  
        AppLogger.info(  
            "diffHours: $diffHour\nneedHours: $NEED_HOURS\ndifference: $difference" +  
                "\nlastEventSentTime: $lastEventSentTime\ncurrentTimeMillis: $now"  
        )  
  
        var needSavePackages = false  
        // The comparison is strict, so exactly 24 hours does not send. The new time is stored
        // before the report is built, which means a failed report still waits another full period.
        if (diffHour > NEED_HOURS) {  
            preferences.putLong(LAST_EVENT_SENT_TIME_KEY, now, false)  
            needSavePackages = true  
        }  
  
        if (needSavePackages) {  
            // Every TaxiApp value gets an entry with 1 for installed and 0 for not installed. The
            // list order follows HashMap iteration, not declaration order.
            val installedApps = TaxiApp.values()  
                .filter { isAppInstalled(it.packageName, activity) }  
                .toSet()  
            val packagesInfoList = TaxiApp.values()  
                .associateWithTo(HashMap()) { installedApps.contains(it) }  
                .map { (taxiApp, isInstalled) ->  
                    SaveCompetitorsPackagesInfo(taxiApp.packageName, if (isInstalled) 1 else 0)  
                }  
            presenter.saveCompetitorsPackagesInfo(packagesInfoList)  
        }  
  
    }  
  
    /**
     * Lookup failures count as not installed. A missing package is logged as info, and any other
     * exception is logged as an error, so the check never throws.
     */
    private fun isAppInstalled(packageName: String, activity: ActionAdapter): Boolean {  
        val packageManager = activity.packageManager  
        return try {  
            packageManager.getPackageInfo(packageName, 1)  
            true  
        } catch (ignored: PackageManager.NameNotFoundException) {  
            AppLogger.info("App [%s] not installed", packageName)  
            false  
        } catch (ex: Exception) {  
            AppLogger.errorWithArgs(Exception(ex), "Error while checking package %s", packageName)  
            false  
        }  
    }  
  
    /**
     * Driver links go to the deep-link router, and when it does not handle them a long error toast
     * is shown. Other links start an activity only when one resolves the intent, which avoids
     * launching with no handler; otherwise the invalid-link toast is shown.
     */
    override fun openGoogleAppUrl(deeplink: String) {  
        val a = activity ?: return  
  
        val intent = Intent(Intent.ACTION_VIEW)  
        intent.data = Uri.parse(deeplink)  
  
        if (blockingRouter.isDriverLink(deeplink)) {  
            // The activity is read again here even though a is in scope, so the handler and the
            // toast use the current reference.
            val current = activity  
            if (current != null && !blockingRouter.handleIntent(intent, current)) {  
                activity?.let {  
                    AppLogger.e(Exception("Deeplink handling error: $deeplink"))  
                    Toast2  
                        .makeText(it, it.getString(R.string.deeplink_processing_error), Toast.LENGTH_LONG)  
                        .toast  
                        .show()  
                }  
            }  
        } else if (intent.resolveActivity(a.packageManager) != null) {  
            a.startActivity(intent)  
        } else {  
            AppLogger.e(Exception("Invalid link $deeplink"))  
            Toast2.makeText(a, a.getString(R.string.invalid_link_error), Toast.LENGTH_LONG).toast.show()  
        }  
    }  
  
    /**
     * The text is read from resources as CharSequence and shown briefly; nothing is shown without
     * an activity.
     */
    private fun showCompletedOrder() {  
        activity?.let {  
            Toast2.makeText(it, it.resources.getText(R.string.order_completed), Toast.LENGTH_SHORT).toast.show()  
        }  
    }  
  
    /**
     * Stories load on a new thread and are placed into R.id.dialogContainer on the trampoline
     * scheduler. fragmentManager must still be set when the data arrives, because requireNotNull
     * throws otherwise. Completion needs no action, and errors are logged with their message.
     */
    override fun showSplash() {  
        compositeDisposable.add(  
            splashNavigator.run { storiesData ->  
                val fm = requireNotNull(fragmentManager)  
                storiesRouter.apply(R.id.dialogContainer, fm, storiesData)  
            }  
                .subscribeOn(schedulers.newThread())  
                .observeOn(schedulers.trampoline())  
                .doOnSubscribe(CallbackDispatcher(this))  
                .subscribe(CompletionActions.NO_OP, ErrorLogConsumer.ERROR_LOG_WITH_MESSAGE)  
        )  
    }  
  
    /**
     * The driver view is detached before the disposables are cleared, and the screen references
     * are nulled last so that no pending callback keeps the activity.
     */
    override fun onDestroy() {  
        AppLogger.debug("onDestroy")  
        view?.detachView()  
        compositeDisposable.clear()  
  
        activity = null  
        fragmentManager = null  
        router = null  
    }  
  
    override fun onPause() {  
        AppLogger.debug("onPause")  
        view?.onPause()  
    }  
  
    /**
     * After recreation the priority dialog comes back without its listener, so it is found by tag
     * and given a new adapter. When no such dialog is shown, nothing happens.
     */
    override fun onResume() {  
        AppLogger.debug("onResume")  
        val fm = fragmentManager ?: return  
        (fm.findFragmentByTag(NEW_PRIORITY_DIALOG_TAG) as? PriorityDialogFragment)  
            ?.listener = DialogCallbackAdapter(this)  
    }  
  
    /**
     * The bundle goes to the driver view unchanged, and that view writes what attach reads back.
     */
    override fun onSaveInstanceState(outState: Bundle?) {  
        view?.onSaveInstanceState(outState)  
    }  
  
    /**
     * The listeners start receiving bus events after the driver view has started.
     */
    override fun onStart() {  
        AppLogger.debug("onStart")  
        view?.onStart()  
        eventBus.onItemsAdded(eventListeners)  
    }  
  
    /**
     * Listeners are removed before the driver view stops, which reverses the order used in
     * onStart.
     */
    override fun onStop() {  
        AppLogger.debug("onStop")  
        eventBus.onItemsRemoved(eventListeners)  
        view?.onStop()  
    }  
  
    /**
     * The dialog model goes into the arguments so it survives recreation. The tag is the one
     * onResume uses to reconnect the listener.
     */
    override fun showSheet(dialogModel: DialogModel) {  
        val fm = fragmentManager ?: return  
        val dialog = (PriorityDialogFragment().apply { arguments = bundleOf(DIALOG_MODEL_ARG_KEY to dialogModel) }).also {  
            it.listener = DialogCallbackAdapter(this)  
        }  
        dialog.show(fm, NEW_PRIORITY_DIALOG_TAG)  
    }  
  
    // Returns the ViewModel kept in the activity's store under the default key, creating it with the factory if absent.  
    private fun <T : ViewModel> ActionAdapter.viewModel(factory: ViewModelProvider.Factory, modelClass: Class<T>): T =
        ViewModelProvider(this, factory)[modelClass]

    companion object {  
        private const val LAST_EVENT_SENT_TIME_KEY = "last_event_sent_time"  
        /**
         * Milliseconds in one hour as a Float, so dividing by it gives fractional hours.
         */
        private const val ONE_HOUR_MILLIS = 3_600_000f  
        /**
         * Minimum gap in hours between two competitor-package reports, compared strictly in
         * collectTaxiApps.
         */
        private const val NEED_HOURS = 24  
  
        /**
         * The next two keys are read from the saved bundle in attach.
         */
        private const val STATE_NEED_OPEN_ACTIVE_ORDER = "STATE_NEED_OPEN_ACTIVE_ORDER"  
        private const val BLOCKING_DATA_ARG = "blocking_data_arg"  
        /**
         * onActivityResult chooses its branch by these request codes.
         */
        private const val REQUEST_CODE_QR = 2  
        private const val REQUEST_CODE_VALIDATE_APP = 19  
        private const val REQUEST_CODE_MODERATION = 16  
  
        private const val EXTRA_NEW_MESSAGE = "extra_new_message"  
        private const val EXTRA_URL = "ru.zennomex.driver.EXTRA_URL"  
        private const val EXTRA_WEB_VIEW_URL = "ru.zennomex.driver.EXTRA_WEB_VIEW_URL"  
        private const val EXTRA_URL_PDF = "ru.zennomex.driver.EXTRA_URL_PDF"  
        private const val EXTRA_DRIVER_BALANCE = "ru.zennomex.driver.EXTRA_DRIVER_BALANCE"  
        private const val EXTRA_DEEP_LINK = "ru.zennomex.driver.EXTRA_DEEP_LINK"  
        private const val EXTRA_CLIENT_CAME_OUT = "ru.zennomex.driver.EXTRA_CLIENT_CAME_OUT"  
        private const val EXTRA_TRANSFER = "ru.zennomex.driver.EXTRA_TRANSFER"  
        private const val EXTRA_KEY_EXPIRED = "ru.zennomex.driver.EXTRA_KEY_EXPIRED"  
        private const val EXTRA_ERROR_MSG = "CM_EXTRA_ERROR_MSG"  
        private const val EXTRA_ORDER = "ru.zennomex.driver.EXTRA_ORDER"  
        private const val EXTRA_ORDER_ID = "ru.zennomex.driver.EXTRA_ORDER_ID"  
        private const val EXTRA_OPEN_ACCEPTED_ORDER = "extra_open_accepted_order"  
        private const val EXTRA_OPEN_DEMAND_MAP = "extra_open_demand_map"  
        private const val EXTRA_OPEN_MENU = "extra_open_menu"  
        private const val EXTRA_OPEN_PREORDERS = "extra_open_preorders"  
        private const val EXTRA_OPEN_HOT_ORDERS = "open_hot_orders_extra"  
        private const val EXTRA_OPEN_DOCUMENTS = "open_documents_self_employed"  
        private const val EXTRA_QUEST_DELETE = "extra_open_news"  
        private const val EXTRA_CABINET_LINK = "open_driver_cabinet"  
        private const val EXTRA_CABINET_LINK_V2 = "open_driver_cabinet_v2"  
        private const val EXTRA_OPEN_STORIES = "open_stories"  
        private const val EXTRA_OPEN_TARIFFS = "open_tariffs"  
        private const val EXTRA_OPEN_PHOTO_CONTROL = "open_photo_control"  
        private const val EXTRA_CHANGE_ROBOT_TO_GREEN = "change_robot_to_green"  
        private const val EXTRA_CLIENT_CHAT_MESSAGE = "extra_client_chat_message"  
        private const val EXTRA_DISPATCHER_CHAT_MESSAGE = "ru.zennomex.driver.EXTRA_DISPATCHER_CHAT_MESSAGE"  
        private const val EXTRA_DISPATCHER_CHAT_ORDER_ID = "ru.zennomex.driver.EXTRA_DISPATCHER_CHAT_ORDER_ID_HASH"  
        private const val EXTRA_UP_TO_CLIENT = "extra_drive_up_to_client"  
        private const val EXTRA_BLOCKING_DATA = "ru.zennomex.driver.EXTRA_BLOCKING_DATA"  
        private const val EXTRA_CAR_RECLASSIFICATION = "ru.zennomex.driver.EXTRA_CAR_RECLASSIFICATION"  
        private const val EXTRA_PRE_ORDER_START = "ru.zennomex.driver.EXTRA_PRE_ORDER_START"  
        private const val RESULT_KEY_PHOTO_MODERATION_CLICKED = "RESULT_KEY_PHOTO_MODERATION_CLICKED"  
  
        /**
         * Both keys must be present for a goal to be opened or the intent to be forwarded to the
         * profile screens.
         */
        private const val DRIVER_ID_KEY = "NewDormeTixNotification.DRIVER_ID_KEY"  
        private const val PERSONAL_GOAL_ID_KEY = "NewDormeTixNotification.PERSONAL_GOAL_ID_KEY"  
  
        private const val TAXI_HOUSES_KEY = "taxi_houses_key"  
        private const val DIALOG_MODEL_ARG_KEY = "DIALOG_MODEL_ARG_KEY"  
        /**
         * Argument keys for the dialogs and fragments built in this presenter.
         */
        private const val EXTRA_BLOCKING_DATA_ARG = "extra_blocking_data"  
        private const val EXTRA_BLOCKING_CAR_DATA = "extra_blocking_car_data"  
        private const val EXTRA_CAR_RECLASSIFICATION_DATA = "extra_car_reclassification_data"  
  
        /**
         * Fragment tags: showing and finding or removing a fragment rely on the same tag.
         */
        private const val NEW_PRIORITY_DIALOG_TAG = "NEW_PRIORITY_DIALOG_TAG"  
        private const val CAR_RECLASSIFICATION_TAG = "car_reclassification_fragment"  
        private const val BLOCKING_FRAGMENT_TAG = "ru.zennomex.driver.feature.blocking.presentation.BlockingFragment"  
        private const val BLOCKING_CAR_DIALOG_TAG = "ru.zennomex.driver.feature.blocking.presentation.blockingcar.BlockingCarDialogFragment"  
    }  
  
}
