/*
 * Maps a tab index fixed at construction to one log message and one navigator call, and never
 * reads the deep-link intent.
 */
package app.deeplink2

import android.app.Activity
import android.content.Intent
import app.inject2.LogParams
import app.inject2.ActionLogger.logAppContext
import app.navigation.callbacks.ScreenNavigator
import ru.zennomex.driver.R

class MainTabDeeplinkHandler(
    private val navigator: ScreenNavigator,
    private val tabIndex: Int
) : DeepLinkHandler {

    override fun handle(deeplinkIntent: Intent, logParams: LogParams, activity: Activity) {
        // Indexes 0, 1 and 2 each have their own branch, and every other value, negatives
        // included, takes else. For example, tabIndex 7 logs the preorders message and opens
        // settings.
        when (tabIndex) {
            0 ->
                logAppContext(R.string.log_incoming_link_map_demand, logParams).let {
                    navigator.openHelp(activity, null)
                }
            1 ->
                logAppContext(R.string.log_incoming_link_hot_orders, logParams).let {
                    navigator.openDeepLink(activity, null)
                }
            2 ->
                logAppContext(R.string.log_incoming_link_news, logParams).let {
                    navigator.openOrders(activity, null)
                }
            else ->
                logAppContext(R.string.log_incoming_link_preorders, logParams).let {
                    navigator.openSettings(activity, null)
                }
        }
    }
}
