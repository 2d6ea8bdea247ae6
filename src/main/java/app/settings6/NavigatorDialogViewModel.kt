/*
 * View model for the settings list of navigators, which also offers ALWAYS_ASK. A selection is
 * stored in AppSettings by its position, saved to the NavigatorStore as NavigatorSelected and
 * emitted as a selection event. When the chosen app is not installed, the market page for its
 * package opens and a dismiss event follows.
 */
package app.settings6

import app.market.MarketOpener
import app.order4.Order
import app.settings.AppSettings
import navigator.NavigatorSelected
import navigator.NavigatorStore
import navigator.NavigatorApp as NavigatorType
import t11.a_2

class NavigatorDialogViewModel(
        private val applicationPreferences: AppSettings,
        private val selectNavigatorEventsInteractor: NavigatorStore,
        playMarketRouter: MarketOpener
) : NavigatorSelectorBase(playMarketRouter) {

    override val navigatorTypes = listOf(
            NavigatorType.YANDEX_NAVIGATOR,
            NavigatorType.YANDEX_MAPS,
            NavigatorType.WAZE,
            NavigatorType.GOOGLE_MAPS,
            NavigatorType.TWO_GIS,
            NavigatorType.MAPS_ME,
            NavigatorType.HERE_WEGO,
            NavigatorType.NAVITEL,
            NavigatorType.BGEO,
            NavigatorType.ALWAYS_ASK)

    override fun onNavigatorSelected(navigator: NavigatorType, isInstalled: Boolean, order: Order?) {
        a_2.a.i("Navigator [%s] selected", navigator.name)
        // The default is written first, then the store and the event are notified.
        applicationPreferences.setDefaultNavigatorCode(navigator.position)
        selectNavigatorEventsInteractor.save(NavigatorSelected(navigator))
        navigatorSelectedEvents.k(navigator)
        // ALWAYS_ASK never opens the market, even when it is reported as not installed.
        if (!isInstalled && navigator !== NavigatorType.ALWAYS_ASK) {
            router.openMarket(navigator.packageName)
            dismissEvents.k(null)
        }
    }
}
