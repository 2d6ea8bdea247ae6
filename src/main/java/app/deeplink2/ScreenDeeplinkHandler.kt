/*
 * Sends a deep link to one fixed screen chosen by an integer type, logging a per-type message
 * first. The private constructor stores either a ScreenNavigator or a FragmentNavigator as an
 * untyped target. handle casts it back according to type, so each type value works only with the
 * navigator kind it was built from.
 */
package app.deeplink2

import android.app.Activity
import android.content.Intent
import app.inject2.LogParams
import app.inject2.ActionLogger.logAppContext
import app.navigation.callbacks.ScreenNavigator
import app.state4.FragmentNavigator
import ru.zennomex.driver.R

class ScreenDeeplinkHandler private constructor(
    private val target: Any,
    private val type: Int
) : DeepLinkHandler {

    constructor(navigator: ScreenNavigator, screenType: Int) : this(navigator as Any, screenType)

    /**
     * Pins type to SCREEN_FRAGMENT, which handle sends to the else branch; that branch dismisses
     * without logging.
     */
    constructor(navigator: FragmentNavigator) : this(navigator as Any, SCREEN_FRAGMENT)

    override fun handle(deeplinkIntent: Intent, logParams: LogParams, activity: Activity) {
        when (type) {
            SCREEN_SPLASH -> {
                logAppContext(R.string.log_incoming_link_tariffs, logParams)
                (target as ScreenNavigator).openSplash(activity, null)
            }
            SCREEN_HELP -> {
                logAppContext(R.string.log_incoming_link_menu, logParams)
                (target as ScreenNavigator).openFeedback(activity, null)
            }
            SCREEN_DOCUMENTS -> {
                logAppContext(R.string.log_incoming_link_documents, logParams)
                (target as ScreenNavigator).openProfile(activity, null)
            }
            SCREEN_ERROR -> {
                logAppContext(R.string.log_incoming_link_photo_control, logParams)
                (target as ScreenNavigator).openError(activity, null)
            }
            else -> {
                (target as FragmentNavigator).dismiss()
            }
        }
    }

    /**
     * Codes 0 to 3 belong to the ScreenNavigator constructor, and code 4 is set only by the
     * FragmentNavigator constructor.
     */
    companion object {
        private const val SCREEN_SPLASH = 3
        private const val SCREEN_HELP = 1
        private const val SCREEN_DOCUMENTS = 0
        private const val SCREEN_ERROR = 2
        private const val SCREEN_FRAGMENT = 4
    }
}
