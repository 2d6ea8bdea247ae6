/*
 * Lists the ways to open a navigator: launch an intent, show a chooser, or send the driver to a
 * store listing or an install request.
 */
package app.navigation.contract

import android.content.Context
import android.content.Intent

interface NavigatorLauncher {
    fun launch(context: Context, intent: Intent)
    fun openStoreListing(context: Context, packageName: String)
    fun requestNavigatorInstall(context: Context)
    fun launchWithChooser(context: Context, intent: Intent?, chooserTitle: String)
}
