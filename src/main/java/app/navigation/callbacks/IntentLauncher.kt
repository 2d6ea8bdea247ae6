package app.navigation.callbacks

import android.content.Context
import android.content.Intent

/**
 * Starts Intents built outside this app's own screens.
 */
interface IntentLauncher {

    fun openExternalActivity(context: Context, intent: Intent)
}
