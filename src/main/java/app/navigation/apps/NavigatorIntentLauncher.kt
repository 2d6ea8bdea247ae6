/*
 * Records a navigator launch in two ways. It sends an analytics event naming the navigator,
 * whether its package is installed and the order stage. It also writes an action log holding the
 * navigator's display name and the intent's action, data and extras.
 */
package app.navigation.apps

import android.content.Context
import android.content.Intent
import analytics4.Tracker
import analytics4.VersionedEvent
import app.driver.support.DialerUtils
import app.inject2.ActionLogger
import navigator.NavigatorApp
import ru.zennomex.driver.R

class NavigatorIntentLauncher(
        private val analytics: Tracker,
        val context: Context,
        val navigationAppsState: NavigationAppsState
) {

    // Reports the navigator launch and logs the launched intent with its extras.
    fun logNavigatorStart(navigatorType: NavigatorApp, intent: Intent, place: String?) {
        // The when has no else branch, so each new NavigatorApp constant needs a matching
        // app.common3 entry before this compiles.
        val analyticsScreen = when (navigatorType) {
                NavigatorApp.ALWAYS_ASK -> app.common3.NavigatorApp.ALWAYS_ASK
                NavigatorApp.YANDEX_NAVIGATOR -> app.common3.NavigatorApp.YANDEX_NAVIGATOR
                NavigatorApp.WAZE -> app.common3.NavigatorApp.WAZE
                NavigatorApp.YANDEX_MAPS -> app.common3.NavigatorApp.YANDEX_MAPS
                NavigatorApp.GOOGLE_MAPS -> app.common3.NavigatorApp.GOOGLE_MAPS
                NavigatorApp.TWO_GIS -> app.common3.NavigatorApp.TWO_GIS
                NavigatorApp.MAPS_ME -> app.common3.NavigatorApp.MAPS_ME
                NavigatorApp.HERE_WEGO -> app.common3.NavigatorApp.HERE_WEGO
                NavigatorApp.NAVITEL -> app.common3.NavigatorApp.NAVITEL
                NavigatorApp.BGEO -> app.common3.NavigatorApp.BGEO
        }
        // Installation is checked by package name when the launch is logged, not when the intent
        // was built.
        val isInstalled = DialerUtils.isPackageInstalled(context.packageManager, navigatorType.packageName)
        // place goes in as order_stage and may be null.
        analytics.dispatchScreen(
                VersionedEvent(
                        "Order - Navigator - Run",
                        mutableMapOf("navi" to analyticsScreen.navigator, "navi_installed" to isInstalled, "order_stage" to place)
                )
        )
        val navigatorName = context.getString(navigatorType.titleResource)
        val contextParams = sortedMapOf<String, Any?>(
                "navigator_name" to navigatorName
        )
        val intentParams = sortedMapOf(
                "action" to intent.action,
                "data" to intent.dataString
        )
        // Each extra becomes an "extras_<key>" entry holding its value's toString(), or null when
        // the value is null.
        intent.extras?.apply {
            keySet().forEach { key ->
                intentParams["extras_$key"] = get(key)?.toString()
            }
        }
        // The prefix is added after the extras step, so an extra "foo" ends up as
        // "navigator_intent_extras_foo" and action ends up as "navigator_intent_action". Both maps
        // are sorted, so the logged keys stay in alphabetical order.
        contextParams.putAll(intentParams.mapKeys { "navigator_intent_${it.key}" })
        @Suppress("UNCHECKED_CAST")
        ActionLogger.logAppContext(R.string.log_navigator_start, contextParams as java.util.SortedMap<String, String>)
    }
}
