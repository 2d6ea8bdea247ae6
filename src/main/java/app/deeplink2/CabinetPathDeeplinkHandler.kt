/*
 * Reads a cabinet path from the intent's EXTRA_DESTINATION_ARGS bundle and logs it. A path
 * containing robot_settings opens the splash screen. Any other path, including a missing or blank
 * one, opens the URL screen.
 */
package app.deeplink2

import android.app.Activity
import android.content.Intent
import app.inject2.LogParams
import app.inject2.ActionLogger.logAppContext
import app.navigation.callbacks.ScreenNavigator
import ru.zennomex.driver.R

class CabinetPathDeeplinkHandler(
    private val navigator: ScreenNavigator
) : DeepLinkHandler {

    override fun handle(deeplinkIntent: Intent, logParams: LogParams, activity: Activity) {
        val path = deeplinkIntent.getBundleExtra("EXTRA_DESTINATION_ARGS")?.getString(PATH)
        logParams.putString("app_link_cabinet_path", path)
        logAppContext(R.string.log_incoming_link_driver_cabinet, logParams)
        // Null and blank paths fall through to the else branch, so openUrlScreen can receive a
        // null path.
        if (path != null && !path.isBlank() && path.contains(ROBOT_SETTINGS)) {
            activity.run {
                navigator.openSplash(this, null)
            }
        } else {
            activity.run {
                navigator.openUrlScreen(this, path, null)
            }
        }
    }

    companion object {
        private const val PATH = "path"
        private const val ROBOT_SETTINGS = "robot_settings"
    }
}
