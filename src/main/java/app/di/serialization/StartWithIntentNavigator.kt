/*
 * Opens the start screen through createIntentWithIntent. The destination intent is passed through
 * unchanged, null included, and no launch flags are added.
 */
package app.di.serialization

import android.content.Context
import android.content.Intent
import ru.zennomex.driver.feature.start.StartActivity
import app.navigation.callbacks.IntentLauncher

class StartWithIntentNavigator : IntentLauncher {
    override fun launch(context: Context, destinationIntent: Intent?) {
        context.startActivity(
            StartActivity.createIntentWithIntent(
                context,
                destinationIntent
            )
        )
    }
}
