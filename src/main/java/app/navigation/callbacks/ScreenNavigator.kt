/*
 * Declares navigation entry points. The open methods start a screen from a Context with an
 * optional Bundle. The create methods return an Intent for the caller to start.
 */
package app.navigation.callbacks

import android.content.Context
import android.content.Intent
import android.os.Bundle

interface ScreenNavigator {

    fun openSplash(context: Context, args: Bundle?)
    fun openOnboarding(context: Context, args: Bundle?)
    fun openMain(context: Context, args: Bundle?)
    fun openOrders(context: Context, args: Bundle?)
    fun openProfile(context: Context, args: Bundle?)
    fun openSettings(context: Context, args: Bundle?)
    fun openHelp(context: Context, args: Bundle?)
    fun openFeedback(context: Context, args: Bundle?)
    fun openDeepLink(context: Context, args: Bundle?)
    fun openError(context: Context, args: Bundle?)

    /**
     * Picks the target screen by name; both name and args may be null.
     */
    fun openNamedScreen(context: Context, name: String?, args: Bundle?)

    fun createLoginIntent(context: Context): Intent
    fun createProfileIntent(context: Context, args: Bundle?): Intent
    /**
     * Unlike openNamedScreen, the name here is non-null.
     */
    fun createScreenIntent(context: Context, args: Bundle?, name: String): Intent

    /**
     * The url may be null.
     */
    fun openUrlScreen(context: Context, url: String?, args: Bundle?)

    fun createRedirectIntent(context: Context, originalIntent: Intent): Intent
}
