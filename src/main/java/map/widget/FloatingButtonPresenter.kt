/*
 * Presenter behind the floating map-widget button: it switches the robot between ON and OFF, and
 * routes the user out of the widget when tapped. A switch logs an analytics event when a previous
 * robot is known. Turning the robot ON first checks permissions and may divert to the main
 * activity. Otherwise it subscribes to the mapper from orderSubscriptionFactory. Every
 * subscription goes into the shared disposables container. Tapping reads the current state and a
 * feature flag to choose between opening an order and returning to the app.
 */
package map.widget

import api.contract.StatusApi
import app.analytics.EventParams
import analytics4.Tracker
import app.analytics5.EventSink
import app.chatbutton.FloatingButtonState
import app.chatbutton.IconColor
import app.chatbutton.PaymentState
import app.di.orders.DependencyProvider
import app.di.orders.OrdersComponent
import app.di.orders.OrderStateProvider
import app.di.orders.OrderSubscriptionFactory
import app.features4.FeatureFlags
import app.permission2.PermissionRequest
import schedulers.DefaultSchedulerProvider
import app.ui.ResourceProvider
import driver.contracts.StringPredicate
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import map.storage.SettingsStorage
import map.storage.SettingsStorageImpl
import map.usecase.ButtonShownCounter
import map.usecase.GetButtonPositionUseCase
import map.usecase.ObserveFloatingButtonStateUseCase
import map.usecase.SaveButtonPositionUseCase
import map.usecase.SetFloatingButtonStateUseCase
import map.usecase.ShouldShowHideForeverDialogUseCase
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.mapwidget.domain.FloatingButtonSettings
import timber.log.Timber

class FloatingButtonPresenter(
    val analytics: EventSink,
    private val orderSubscriptionFactory: OrderSubscriptionFactory,
    val robotRepository: OrderStateProvider,
    val settingsStorage: SettingsStorage,
    private val dialogBuilder: OrdersComponent.SheetComponentProvider,
    @JvmField val dialogCallbacks: DependencyProvider,
    private val shouldShowHideForeverDialogUseCase: ShouldShowHideForeverDialogUseCase,
    val router: FloatingButtonRouter,
    @JvmField val dispatcher: ResourceProvider,
    private val buttonShownCounter: ButtonShownCounter,
    val observeFloatingButtonStateUseCase: ObserveFloatingButtonStateUseCase,
    private val saveButtonPositionUseCase: SaveButtonPositionUseCase,
    val getButtonPositionUseCase: GetButtonPositionUseCase,
    @JvmField val setFloatingButtonStateUseCase: SetFloatingButtonStateUseCase,
    @JvmField val logger: Tracker,
    val permissionChecker: StringPredicate,
    val featureToggles: StatusApi,
    val schedulers: DefaultSchedulerProvider,
    @JvmField val experiments: FeatureFlags
) : FloatingButtonContract {

    var activeRobot: IconColor? = null
    /**
     * Read once at construction, with FloatingButtonSettings() as the fallback. The cast throws
     * ClassCastException if any other SettingsStorage implementation is passed in.
     */
    var settings: FloatingButtonSettings = (settingsStorage as SettingsStorageImpl).preferences
        .getObjectOrDefault("ru.zennomex.driver.feature.mapwidget.FLOATING_BUTTON_SETTINGS_KEY", FloatingButtonSettings())
    /**
     * Holds the subscriptions from switchRobot, so disposing it ends them all together.
     */
    val disposables = CompositeDisposable()
    /**
     * Latest button state read by showOrHideButton; while it is null, a tap always returns to the
     * app.
     */
    @JvmField var state: FloatingButtonState? = null
    var menu: OverlayWidgetManager? = null

    /**
     * Exhaustive when without else, so a new IconColor value needs a branch here or this stops
     * compiling.
     */
    fun getColorName(color: IconColor): String = when (color) {
        IconColor.ON -> "green"
        IconColor.OFF -> "red"
    }

    override fun switchRobot(robot: IconColor) {
        // Logs only when a previous robot is set. For example, prev OFF and new ON logs
        // active_robot_prev=red and active_robot_new=green.
        activeRobot?.let { prev ->
            val params = EventParams()
            params.put("active_robot_prev", getColorName(prev))
            params.put("active_robot_new", getColorName(robot))
            analytics.logEvent(R.string.map_widget_event_switching_menu_change_robot, params)
        }

        // Only switching ON is gated; OFF goes straight to the mapper.
        if (robot == IconColor.ON) {
            val permissionRequest = PermissionRequest.DialogRequest(
                rationaleDialogType = PermissionRequest.DialogRequest.RationaleDialogType.FULL
            )
            // Turning the robot on needs every permission of the request to be granted
            val allGranted = permissionRequest.permissionsToCheck.all { permissionChecker.execute(it) }
            if (!allGranted) {
                // Wrapped in a Completable so an exception thrown by the router is logged through
                // Timber.
                Completable.fromAction { router.openMainActivity() }
                    .doOnError { Timber.e(it) }
                    .subscribe()
                    .also { disposables.add(it) }
                // Returning here keeps the robot from being switched ON without all permissions.
                return
            }
        }
        // The switch happens only once this mapper stream is subscribed; success and failure are
        // only logged.
        orderSubscriptionFactory.createMapper(robot)
            .subscribe({ Timber.d("Robot switched to %s", robot) }, { Timber.e(it) })
            .also { disposables.add(it) }
    }

    /**
     * Routes the user out of the widget. With the flag on and a PaymentState.OrderState reason,
     * the order opens; a null state, any other reason or the flag off falls back to returnToApp.
     */
    fun showOrHideButton() {
        val message = state?.message?.reason
        if (experiments.pickUpPointFloatingMessageEnabled.value && message is PaymentState.OrderState) {
            router.openOrder(message.orderId)
        } else {
            router.returnToApp()
        }
    }

    companion object {
        @JvmField
        val defaultState = FloatingButtonState(
            unreadMessagesCount = 0,
            isLogoVisible = true
        )
    }
}
