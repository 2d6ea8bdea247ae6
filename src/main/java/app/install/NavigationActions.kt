/*
 * Groups the settings use case and market opener that ExecuteStepAction uses.
 */
package app.install

import settings.send.SendSettingsDependencies
import app.market.MarketOpener

class NavigationActions(
    val setDefaultNavigatorUseCase: SendSettingsDependencies,
    val playMarketRouter: MarketOpener
)
