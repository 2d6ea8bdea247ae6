/*
 * Tracker that starts the AppsFlyer SDK as soon as it is built, hands deep-link intents to
 * AppsFlyer's install receiver, and ignores screen events and every conversion callback.
 */
package app.analytics2

import analytics4.Tracker
import analytics4.VersionedEvent
import android.app.Application
import android.content.Intent
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.SingleInstallBroadcastReceiver

class AppsFlyerAnalytics(
    private val application: Application,
    devKey: String
) : Tracker() {
    init {
        // IMEI collection and debug logging are set before init and start, so both settings are in
        // place when the SDK first starts.
        with(AppsFlyerLib.getInstance()) {
            setCollectIMEI(false)
            setDebugLog(false)
            init(devKey, AppsFlyerListener(), application)
            start(application)
        }
    }

    override fun onDeepLink(intent: Intent?) {
        // A new receiver is built for each intent, and a null intent is passed through as is.
        SingleInstallBroadcastReceiver().onReceive(application, intent)
    }

    private class AppsFlyerListener : AppsFlyerConversionListener {
        override fun onAppOpenAttribution(map: MutableMap<String, String>) = Unit
        override fun onConversionDataSuccess(data: MutableMap<String, Any>?) = Unit
        override fun onConversionDataFail(error: String?) = Unit
        override fun onAttributionFailure(error: String) = Unit
    }

    override fun dispatchScreen(event: VersionedEvent) = Unit
}
