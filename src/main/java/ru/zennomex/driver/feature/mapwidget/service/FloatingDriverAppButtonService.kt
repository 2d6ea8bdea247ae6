/*
 * Runs a started, non-bindable service that shows the floating driver button as a screen overlay
 * and keeps a foreground notification built around the app's launch intent. onCreate injects the
 * fields through the application's component registry, so it must run before onStartCommand uses
 * them. Each start tears down any existing overlay, then builds an OverlayWidgetManager, wires a
 * FloatingDriverButton to it and subscribes the presenter to its state, toggle and robot streams.
 * All subscriptions go into the presenter's disposables, which both a restart and onDestroy clear.
 * onDestroy also saves the presenter's settings and replaces the return-to-app callback with a
 * no-op.
 */
package ru.zennomex.driver.feature.mapwidget.service

import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.IBinder
import buttonstyle.DefaultButtonStyle
import buttonstyle.TranslucentButtonStyle
import dependency.HasComponentDependencies
import errors.ErrorHandlers
import ll.z_2
import javax.inject.Inject
import logging.Logger
import map.widget.ButtonClickAction
import map.widget.FloatingButtonContract
import map.widget.FloatingButtonPresenter
import map.widget.FloatingButtonRouter
import map.widget.FloatingDriverButton
import map.widget.HideForeverAction
import map.widget.MenuPositionCallback
import map.widget.OverlayWidgetManager
import map.widget.MapWidgetStateUpdater
import map.widget.ScreenRectAction
import app.di.orders.ComponentDependenciesFactory
import app.di.orders.FeatureSettings
import app.di.orders.FloatingButtonComponent
import app.di.orders.OrdersComponent
import map.storage.SettingsStorageImpl
import app.navigation.callbacks.IntentLauncher
import ru.zennomex.driver.R
import app.dashboard.ui.CallbackDispatcher
import io.reactivex.rxkotlin.plusAssign
import tracking.ButtonShownTracker

class FloatingDriverAppButtonService : Service() {

    @Inject
    lateinit var notificationProvider: FeatureSettings
    @Inject
    lateinit var dependency: IntentLauncher
    @Inject
    lateinit var presenter: FloatingButtonContract
    @Inject
    lateinit var router: FloatingButtonRouter

    /**
     * Lazy so packageManager is read only after the service context is attached;
     * getLaunchIntentForPackage returns null when the package has no launcher activity.
     */
    private val launchIntent by lazy { packageManager.getLaunchIntentForPackage(packageName) }
    /**
     * Non-null from a start command until the next start replaces it; lets a repeated start detect
     * a live overlay.
     */
    private var widget: OverlayWidgetManager? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val context = applicationContext
        // Throws ClassCastException if the application does not implement HasComponentDependencies
        // or its dependencies are not an OrdersComponent.
        val dependencies = (context.applicationContext as HasComponentDependencies<*>)
                .dependencies as OrdersComponent
        (context.applicationContext as HasComponentDependencies<*>).componentRegistry
                .get(FloatingButtonComponent::class.java, ComponentDependenciesFactory(dependencies, context))
                .bindFloatingButtonService(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Set again on every start so the callback starts the activity from this service;
        // onDestroy swaps it for NoOpAction.
        router.setReturnToAppCallback { startActivity(launchIntent) }

        // On a second start, the old subscriptions are cleared before the old overlay is
        // destroyed, so no stream keeps updating it; after this block the branch below is always
        // taken.
        if (widget != null) {
            Logger.warn("Значение returningWidget должно быть null.")
            (presenter as FloatingButtonPresenter).disposables.clear()
            widget?.destroy()
            widget = null
        }
        if (widget == null) {
            val overlayWidget = OverlayWidgetManager(applicationContext, presenter)
            widget = overlayWidget
            val floatingButtonPresenter = presenter as FloatingButtonPresenter
            floatingButtonPresenter.menu = overlayWidget

            // One experiment flag picks both the button style and, further down, the 0.64 icon
            // alpha.
            val isTranslucent = floatingButtonPresenter.experiments.floatingButtonExpandedAreaAndTransparency.value
            overlayWidget.buttonStyle = if (isTranslucent) TranslucentButtonStyle else DefaultButtonStyle
            // Computed after the style is set and before the button is built, because the button's
            // constructor takes these params.
            overlayWidget.positioningParams = overlayWidget.calculatePositioningParams()
            val button = FloatingDriverButton(overlayWidget.context, overlayWidget.positioningParams)
            overlayWidget.widget = button
            button.onShown = ButtonClickAction(overlayWidget)
            button.onHidden = HideForeverAction(overlayWidget)
            button.dropTargetFilter = ScreenRectAction(overlayWidget)
            button.closeListener = MenuPositionCallback(overlayWidget)
            (overlayWidget.context.applicationContext as Application).registerComponentCallbacks(overlayWidget)
            overlayWidget.show()

            // Subscribed only after show(), once menu and the button are wired to this overlay.
            floatingButtonPresenter.disposables += floatingButtonPresenter.observeFloatingButtonStateUseCase.observe()
                    .subscribe(MapWidgetStateUpdater(floatingButtonPresenter, 1))
            floatingButtonPresenter.disposables += floatingButtonPresenter.featureToggles.fetchStatus()
                    .subscribe(MapWidgetStateUpdater(floatingButtonPresenter, 0))
            // Counts every overlay created, restarts included.
            ButtonShownTracker.shownCount += 1L

            if (isTranslucent) {
                overlayWidget.widget?.let { it.iconView.alpha = 0.64f }
            }

            // The robot switcher tooltip is shown only once
            val shouldShowTooltip = if (!floatingButtonPresenter.settings.wasTooltipShown) {
                floatingButtonPresenter.experiments.floatingButtonModeSwitcher.value
            } else {
                false
            }
            if (shouldShowTooltip) {
                val tooltip = overlayWidget.context.getString(R.string.map_widget_robot_switcher_tooltip)
                overlayWidget.showTooltip(tooltip, Int.MAX_VALUE)
                // Updates only the in-memory settings; they are written to storage in onDestroy.
                floatingButtonPresenter.settings = floatingButtonPresenter.settings.copy(wasTooltipShown = true)
            }

            // Robot state is read on the io scheduler and delivered on the main thread for the UI;
            // errors go to ErrorHandlers.LOG instead of the default Rx handler.
            floatingButtonPresenter.disposables += floatingButtonPresenter.robotRepository.state
                    .subscribeOn(floatingButtonPresenter.schedulers.io())
                    .observeOn(floatingButtonPresenter.schedulers.main())
                    .subscribe(CallbackDispatcher(floatingButtonPresenter), ErrorHandlers.LOG)

            val notificationId = notificationProvider.version
            val notification = notificationProvider.preferences
                    .setContentTitle(resources.getString(R.string.map_widget_notification_title))
                    .setContentText(resources.getString(R.string.map_widget_notification_description))
                    .setSilent(true)
                    .setContentIntent(z_2.h(this, 0, launchIntent, 0))
                    .build()
            startForeground(notificationId, notification)
        }
        // The system will not recreate this service after killing it until it is started
        // explicitly again.
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        val floatingButtonPresenter = presenter as FloatingButtonPresenter
        // The hide event is logged only if the icon was still on screen when the service stopped.
        if (floatingButtonPresenter.menu?.widget?.iconView?.isShown == true) {
            floatingButtonPresenter.analytics.logEvent(R.string.map_widget_event_button_hide)
        }
        // Subscriptions are cleared before the overlay is destroyed so no update reaches a
        // destroyed view.
        floatingButtonPresenter.disposables.clear()
        floatingButtonPresenter.menu?.destroy()
        floatingButtonPresenter.menu = null
        (floatingButtonPresenter.settingsStorage as SettingsStorageImpl).preferences.putObject(
                "ru.zennomex.driver.feature.mapwidget.FLOATING_BUTTON_SETTINGS_KEY",
                floatingButtonPresenter.settings
        )
        // Only when a state exists, passes state.copy(null) to setFloatingButtonStateUseCase.
        floatingButtonPresenter.state?.let {
            floatingButtonPresenter.setFloatingButtonStateUseCase.accept(it.copy(null))
        }
        router.setReturnToAppCallback(NoOpAction)
        super.onDestroy()
    }

    private object NoOpAction : (() -> Unit) {
        override fun invoke() {
            // DO NOTHING
        }
    }

}
