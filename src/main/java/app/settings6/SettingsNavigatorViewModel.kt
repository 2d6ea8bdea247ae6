/*
 * View model behind the order-time navigator sheet, whose list has no ALWAYS_ASK. A selection
 * first opens the market when the app is missing. If remember-choice is on, it sends the settings
 * to the server and stores the default. The choice is then saved to the NavigatorStore and mapped
 * to the analytics enum for an "Order - Navigator - Catalog Click" event. Last, selectionMade is
 * set and the selection event is emitted.
 */
package app.settings6

import analytics4.VersionedEvent
import app.inject2.ActionLogger
import app.inject2.LogParams
import androidx.lifecycle.v_2
import app.actions3.CompletableAction
import analytics4.Tracker
import app.common3.NavigatorApp as AnalyticsNavigatorApp
import app.market.MarketOpener
import app.order4.Order
import app.order5.toOrderStatus
import schedulers.SchedulerProvider
import app.settings.AppSettings
import driver.session.BannerHost
import navigator.NavigatorSelected
import navigator.NavigatorStore
import navigator.NavigatorApp as NavigatorType
import ru.zennomex.driver.R
import t11.a_2

class SettingsNavigatorViewModel(
        private val applicationPreferences: AppSettings,
        playMarketRouter: MarketOpener,
        private val analytics: Tracker,
        val selectNavigatorEventsInteractor: NavigatorStore,
        private val sendSettingsUseCase: CompletableAction,
        private val baseSchedulerProvider: SchedulerProvider,
        private val yandexNavigationAppsManager: BannerHost
) : NavigatorSelectorBase(playMarketRouter) {

    /**
     * Read by NavigatorDialogFragment when the sheet hides; it becomes true after any selection
     * and is never reset.
     */
    var selectionMade = false
    /**
     * Starts false; the fragment's remember-choice checkbox follows this value.
     */
    val sendSettingsState = v_2<Boolean>(false)

    override val navigatorTypes = listOf(
            NavigatorType.YANDEX_NAVIGATOR,
            NavigatorType.YANDEX_MAPS,
            NavigatorType.WAZE,
            NavigatorType.GOOGLE_MAPS,
            NavigatorType.TWO_GIS,
            NavigatorType.MAPS_ME,
            NavigatorType.HERE_WEGO,
            NavigatorType.NAVITEL,
            NavigatorType.BGEO)

    override fun onNavigatorSelected(navigator: NavigatorType, isInstalled: Boolean, order: Order?) {
        a_2.a.i("Navigator [%s] selected", navigator.name)
        // Unlike NavigatorDialogViewModel, there is no ALWAYS_ASK exception here, and the rest of
        // the selection still runs after the dismiss event.
        if (!isInstalled) {
            router.openMarket(navigator.packageName)
            dismissEvents.k(null)
        }
        // Compared with true because the LiveData value is nullable; null counts as off.
        if (sendSettingsState.d() == true) {
            // The send runs on the computation scheduler and is registered with addDisposable. Its
            // outcome is only logged, and a failure does not stop the default from being stored.
            addDisposable(
                    sendSettingsUseCase.execute()
                            .C(baseSchedulerProvider.computation())
                            .A({ ActionLogger.logServer(R.string.log_send_settings_to_server) }) { error ->
                                a_2.a.e(Exception(error))
                                ActionLogger.logServerError(R.string.log_send_settings_to_server_error,
                                        LogParams().apply { putThrowable(error) })
                            })
            // The default is stored at once, without waiting for the server call to finish.
            applicationPreferences.setDefaultNavigatorCode(navigator.position)
        }
        selectNavigatorEventsInteractor.save(NavigatorSelected(navigator))
        // This when has no else branch, so every NavigatorType value needs its own case here.
        val navigatorApp = when (navigator) {
            NavigatorType.ALWAYS_ASK -> AnalyticsNavigatorApp.ALWAYS_ASK
            NavigatorType.YANDEX_NAVIGATOR -> AnalyticsNavigatorApp.YANDEX_NAVIGATOR
            NavigatorType.WAZE -> AnalyticsNavigatorApp.WAZE
            NavigatorType.YANDEX_MAPS -> AnalyticsNavigatorApp.YANDEX_MAPS
            NavigatorType.GOOGLE_MAPS -> AnalyticsNavigatorApp.GOOGLE_MAPS
            NavigatorType.TWO_GIS -> AnalyticsNavigatorApp.TWO_GIS
            NavigatorType.MAPS_ME -> AnalyticsNavigatorApp.MAPS_ME
            NavigatorType.HERE_WEGO -> AnalyticsNavigatorApp.HERE_WEGO
            NavigatorType.NAVITEL -> AnalyticsNavigatorApp.NAVITEL
            NavigatorType.BGEO -> AnalyticsNavigatorApp.BGEO
        }
        analytics.dispatchScreen(
                VersionedEvent("Order - Navigator - Catalog Click", mapOf(
                        "navi" to navigatorApp.navigator,
                        "yandex_routes_left" to yandexNavigationAppsManager.count(),
                        "remember_selection" to (sendSettingsState.d() ?: false),
                        "order_stage" to order?.status.toOrderStatus()?.name
                ))
        )
        // Set before the selection event, so the hide that follows the close does not save
        // NoNavigator.
        selectionMade = true
        navigatorSelectedEvents.k(navigator)
    }
}
