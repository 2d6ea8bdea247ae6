package ru.zennomex.driver.feature.wilhelm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import analytics4.Tracker
import app.activeorder.ActiveOrderRouter
import app.callbacks3.FragmentCallback
import app.callbacks3.FragmentIndexCallback
import app.di16.OrderItemBinder
import app.dialog2.CloseAction
import app.features4.FeatureFlags
import app.fragmentcallback.ActivityFragmentCallback
import app.init.ContextInitializer
import app.insets.EdgeToEdgeHelper
import app.intent.IntentLauncher
import app.listeners.CombinedListener
import app.listeners.ListenerProvider
import app.location6.TabType
import app.main.MainPageFragment
import app.order4.PaidWaitTimeInfo
import app.permission.PermissionRequester
import app.screen2.ScreenPresenter
import app.sheet.BottomSheetLauncher
import app.sheet2.SheetDimens
import app.statusinfo.StatusInfoNavigator
import app.ui.map.ActiveOrderViewModel
import app.ui.map.WilhelmInsetsAction
import app.ui.map.WilhelmNavigateAction
import app.ui.map.WilhelmScreenActions
import app.ui.map.WilhelmTask
import app.share.OpenRequest
import app.share.ShareTarget
import app.ui.event.Event2
import app.urls.UrlResolver
import app.di.serialization.StartWithIntentNavigator
import app.diagnostics2.SwitchedFunction
import dsat.DsatLauncher
import dsat.ui.DsatDependencies
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import diagnostics.DiagnosticsFeature
import dialog.feature.FeatureDialogPresenter
import documents.DocumentType
import mapview.DismissListener
import mapview.MapStateView
import app.wilhelm.WilhelmComponent
import app.wilhelm.WilhelmDependencies
import activity.BaseActivity
import error.handling.ActivityRequester
import galnetix.ActivityGalneTix
import galnetix.ActivityTitledGalneTix
import map.geometry.MapChangeListener
import navigation.Navigator
import navigator.option.NavigatorOption
import orderflow.RouteProvider
import ru.zennomex.driver.R
import ru.zennomex.driver.blockoverlay.BlockOverlayFragment
import ru.zennomex.driver.map.MapFragment
import ru.zennomex.driver.map.controls.MapControlsFragment
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies

/**
 * The main screen (map, robot, orders), target of WilhelmNavigator, ActiveOrderStarter/Navigator
 * and SettingsDeeplinkHandler. WilhelmComponent injects it from the application's graph; it shows
 * the bottom navigation and opens the active order that is asked for (its extras, and the ids the
 * ActiveOrderViewModel hands on).
 */
class WilhelmActivity : BaseActivity(R.layout.activity_wilhelm) {
    lateinit var featureFlags: FeatureFlags
    lateinit var navigatorOption: NavigatorOption
    lateinit var routeProvider: RouteProvider
    lateinit var featureMediator: CombinedListener
    lateinit var edgeToEdgeHelper: EdgeToEdgeHelper
    lateinit var mapChangeListener: MapChangeListener
    lateinit var activeOrderRouter: ActiveOrderRouter
    lateinit var permissionRequester: PermissionRequester
    lateinit var bottomSheetLauncher: BottomSheetLauncher
    lateinit var statusInfoRouter: BottomSheetLauncher
    lateinit var robotsSelectorRouter: ActivityRequester
    lateinit var toDialogsRouter: FragmentIndexCallback
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var mainActivityDelegate: ScreenPresenter
    lateinit var urlResolver: UrlResolver
    lateinit var activityFragmentCallback: ActivityFragmentCallback
    lateinit var activityGalneTix: ActivityGalneTix
    lateinit var activityTitledGalneTix: ActivityTitledGalneTix
    lateinit var intentLauncher: IntentLauncher
    lateinit var contextInitializer: ContextInitializer
    lateinit var navigator: Navigator
    lateinit var orderItemBinder: OrderItemBinder
    lateinit var fragmentCallback: FragmentCallback
    lateinit var preferenceSource: Any
    lateinit var tracker: Tracker

    /** The status bar's height, from the last insets (WilhelmInsetsAction). */
    var topPadding = 0
    lateinit var statusBarBackgroundView: View
    lateinit var navigationBarBackground: View
    lateinit var returnToOrderButton: View
    lateinit var robotsSelectorContainer: View
    lateinit var bottomNavigationContainer: View

    override fun onBeforeCreate() {
        super.onBeforeCreate()
        // The graph is the application's component: it is both the dependencies and the listener provider.
        val graph = (applicationContext as HasComponentDependencies<*>).applicationDependency
        WilhelmComponent(graph as WilhelmDependencies, graph as ListenerProvider).injectActivity(this)
    }

    // activity.BaseActivity (the app's screens): the location launcher on each resume, the network's state; the screen
    // is made for a signed-in driver only.
    override fun onActivityReady(savedInstanceState: Bundle?) {
        super.onActivityReady(savedInstanceState)
        statusBarBackgroundView = findViewById(R.id.statusBarBackgroundView)
        navigationBarBackground = findViewById(R.id.navigationBarBackground)
        returnToOrderButton = findViewById(R.id.returnToOrderButton)
        robotsSelectorContainer = findViewById(R.id.robotsSelectorContainer)
        bottomNavigationContainer = findViewById(R.id.bottomNavigationContainer)
        // The screen draws behind the system bars: the insets place the bars' backgrounds and pad the pages.
        val insetsAction = WilhelmInsetsAction(this)
        edgeToEdgeHelper.attach(this, findViewById(R.id.wilhelmRoot)) { insetsAction(it) }
        // The pages keep clear of the bottom navigation, and the robots selector's bottom edge goes to the features,
        // each time their height changes.
        val navigateAction = WilhelmNavigateAction(this)
        bottomNavigationContainer.addOnLayoutChangeListener { view, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (bottom - top != oldBottom - oldTop) view.post { navigateAction() }
        }
        robotsSelectorContainer.addOnLayoutChangeListener { view, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (bottom - top != oldBottom - oldTop) view.post(WilhelmTask(this, 1))
        }
        lifecycle.addObserver(orderItemBinder)
        createdState = savedInstanceState
        ViewModelProvider(this, viewModelFactory)[ActiveOrderViewModel::class.java].messageSubject
            .observe(this) { orderId -> openActiveOrder(orderId) }
        // The map page: once its map is ready, its view of the map is the screen's and goes to the graph's map
        // view holder, which the demand map page draws its zones through.
        val mapPage = supportFragmentManager.findFragmentById(R.id.mapPageContainer) as? MapFragment ?: MapFragment()
        mapPage.mapReadyListener = object : DismissListener {
            override fun onResult() {
                mapView = mapPage.viewModel
                mapChangeListener.onChange(mapPage.viewModel)
            }
        }
        if (savedInstanceState == null) {
            // The map page, and the map's controls over it, under the pages; the block overlay over the pages.
            supportFragmentManager.beginTransaction().add(R.id.mapPageContainer, mapPage)
                .add(R.id.mapControlsContainer, MapControlsFragment())
                .add(R.id.blockOverlayContainer, BlockOverlayFragment()).commit()
            // The status strip under the robots selector, over the pages and under the block overlay.
            StatusInfoNavigator().show(this, R.id.statusInfoStripContainer)
            activityFragmentCallback.handleFragment(this, R.id.bottomNavigationContainer, supportFragmentManager)
            // The robots selector in its container over the map.
            robotsSelectorRouter.launchPermission(this, R.id.robotsSelectorContainer, supportFragmentManager)
            // dialogs menu: the dialogs host, which opens the sheets and pages that the features ask for.
            toDialogsRouter.onFragmentIndexChanged(supportFragmentManager, R.id.dialogContainer)
            // in-app notifications: their toasts, over the window, while the flag is on.
            FeatureDialogPresenter(featureFlags).show(supportFragmentManager, R.id.dialogContainer)
            intent.getStringExtra(EXTRA_ORDER_ID)?.let { orderId ->
                openActiveOrder(orderId, intent.getParcelableExtra(EXTRA_PAID_WAIT_TIME_INFO))
            }
            openSettingsIfAsked(intent)
        }
    }

    /** The settings deep link's extra (SettingsDeeplinkHandler) opens the settings sheet over the screen. */
    private fun openSettingsIfAsked(intent: Intent) {
        if (intent.getBooleanExtra(EXTRA_OPEN_SETTINGS, false)) {
            permissionRequester.show(this, supportFragmentManager, R.id.dialogContainer)
        }
    }

    /** The state the screen was created with, for its presenter, which attaches at the first start. */
    private var createdState: Bundle? = null
    private var presenterAttached = false

    // The screen's presenter follows the activity's lifecycle (its detach is the driver's logout, not the screen's end).
    // dialogs menu: it attaches once the pages and the dialogs menu have started, so that what the launch
    // intent asks for through the features (a link's photo control, a web page) reaches the dialogs menu that opens it.
    override fun onStart() {
        super.onStart()
        if (!presenterAttached) {
            presenterAttached = true
            mainActivityDelegate.attach(this, createdState, WilhelmScreenActions(this))
        }
        mainActivityDelegate.onStart()
        // The help sheet's diagnostics request opens the diagnostics screen (contextInitializer) while this screen is started.
        featureMediator.onItemsAdded(diagnosticsOpener)
        // The driver survey shows over the screen when the driver server's quiz status says it is due.
        surveyStatus = ComponentDependenciesHolder.getApplicationDependency<DsatDependencies>(this).dsatRepository()
            .fetchStatus(false).map { it.needToShow }.observeOn(AndroidSchedulers.mainThread())
            .map(SwitchedFunction(this, DsatLauncher())).subscribe({}, { t11.a_2.a.e(it) })
    }

    private var surveyStatus: Disposable? = null

    // The dashboard menu's settings press opens the settings sheet, as the settings link does.
    private val diagnosticsOpener = listOf(DiagnosticsFeature.Opener { contextInitializer.attach(this) },
        CloseAction.SettingsOpener { permissionRequester.show(this, supportFragmentManager, R.id.dialogContainer) })

    override fun onResume() {
        super.onResume()
        mainActivityDelegate.onResume()
    }

    override fun onPause() {
        mainActivityDelegate.onPause()
        super.onPause()
    }

    override fun onStop() {
        surveyStatus?.dispose()
        featureMediator.onItemsRemoved(diagnosticsOpener)
        mainActivityDelegate.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mainActivityDelegate.onSaveInstanceState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mainActivityDelegate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mainActivityDelegate.onNewIntent(intent)
        openSettingsIfAsked(intent)
    }

    override fun onDestroy() {
        edgeToEdgeHelper.clearListener()
        mainActivityDelegate.onDestroy()
        super.onDestroy()
    }

    /** An action put off until the activity runs it (performDelayedAction); nothing sets one yet. */
    var delayedAction: (() -> Unit)? = null

    /** Runs the action put off, once (stories.page.ActionRunnable kind 1 posts this). */
    fun performDelayedAction() {
        val action = delayedAction ?: return
        delayedAction = null
        action()
    }

    /** Shows the order [orderId] as the active order over the map. */
    fun openActiveOrder(orderId: String, paidWaitTimeInfo: PaidWaitTimeInfo? = null) {
        activeOrderRouter.showOrderDialog(this, supportFragmentManager, R.id.activeOrderContainer, orderId, true, false,
            paidWaitTimeInfo)
    }

    /** The map page's view of the map (the map hands it over); the map events on the main screen read it. */
    var mapView: MapStateView? = null

    /** Whether the return-to-order button shows (the active order's state); restoreReturnButton applies it. */
    var returnButtonVisible = false

    /** Back to the start screen (the screen's dismiss). */
    val toStartActivityRouter: app.navigation.callbacks.IntentLauncher = StartWithIntentNavigator()

    /** Shows or hides the return-to-order button as returnButtonVisible says. */
    fun restoreReturnButton() {
        returnToOrderButton.visibility = if (returnButtonVisible) View.VISIBLE else View.GONE
    }

    fun showBottomNavigation() {
        bottomNavigationContainer.visibility = View.VISIBLE
    }

    /** Hands [target] to the features as a web page to open (the dialogs' OpenWebPage opens it). */
    fun sendAction(target: ShareTarget) {
        featureMediator.onResult(Event2.Select(OpenRequest.OpenSource(target)))
    }

    /** Opens the driver's web page [type]; the page gives its own title. */
    fun openSection(type: DocumentType) {
        sendAction(ShareTarget.Type(type.ordinal, ""))
    }

    /** The title of the page [key] (a cabinet link's path): the string resource of that name, else none. */
    fun getTitleForKey(key: String): String {
        val id = resources.getIdentifier(key, "string", packageName)
        return if (id != 0) getString(id) else ""
    }

    /** Pads [view] below the status bar, [offsetDp] further down. */
    fun applyInset(offsetDp: Int, view: View) {
        view.updatePadding(top = topPadding + SheetDimens.dpToPx(offsetDp))
    }

    /** The pages keep clear of the bottom navigation: its height goes with the next insets as the content's extra. */
    fun updateBottomPadding() {
        edgeToEdgeHelper.extraBottom = bottomNavigationContainer.height
        ViewCompat.requestApplyInsets(findViewById(R.id.wilhelmRoot))
    }

    /**
     * A bottom navigation button's page (TabType's order) over the map, in place of the page shown; the page already
     * shown stays. Back leaves the page for the map.
     */
    fun openTab(index: Int) {
        val page = TabType.values()[index]
        if (supportFragmentManager.findFragmentByTag(page.name) != null) return
        supportFragmentManager.popBackStack(PAGE_BACK_STACK, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction()
            .replace(R.id.mainContainer, MainPageFragment.newInstance(page), page.name)
            .addToBackStack(PAGE_BACK_STACK)
            .commit()
    }

    companion object {
        const val EXTRA_ORDER_ID = "order_id_key"
        const val EXTRA_PAID_WAIT_TIME_INFO = "paid_wait_time_info_key"
        private const val PAGE_BACK_STACK = "main_page"
        const val EXTRA_OPEN_SETTINGS = "open_settings_fragment"

        fun createIntent(context: Context): Intent = Intent(context, WilhelmActivity::class.java)

        /** Opens the order [orderId] as the active order; [paidWaitTimeInfo] may be null. */
        fun activeOrderIntent(context: Context, orderId: String, paidWaitTimeInfo: PaidWaitTimeInfo?): Intent =
            createIntent(context)
                .putExtra(EXTRA_ORDER_ID, orderId)
                .putExtra(EXTRA_PAID_WAIT_TIME_INFO, paidWaitTimeInfo)
    }
}
