/*
 * Logs the settings link, then starts WilhelmActivity with a flag asking it to show its settings
 * fragment, using request code 16 for the result.
 */
package app.deeplink2

import android.app.Activity
import android.content.Intent
import app.inject2.LogParams
import app.inject2.ActionLogger.logAppContext
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity

class SettingsDeeplinkHandler : DeepLinkHandler {

    override fun handle(deeplinkIntent: Intent, logParams: LogParams, activity: Activity) {
        logAppContext(R.string.log_incoming_link_settings, logParams)
        Intent(activity, WilhelmActivity::class.java).apply {
            putExtra("open_settings_fragment", true)
            activity.run {
                // this@apply refers to the new Intent; a plain this inside run would be the
                // Activity.
                startActivityForResult(this@apply, 16)
            }
        }
    }
}
