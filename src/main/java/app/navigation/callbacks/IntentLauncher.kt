package app.navigation.callbacks

import android.content.Context
import android.content.Intent

/**
 * Starts Intents built outside this app's own screens: app.intent.IntentLauncher under the name
 * its screens and BaseActivity hold (StartWithIntentNavigator hands the intent to StartActivity).
 */
interface IntentLauncher : app.intent.IntentLauncher {

    fun openExternalActivity(context: Context, intent: Intent) = launch(context, intent)
}
