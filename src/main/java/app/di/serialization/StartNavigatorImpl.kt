/*
 * Opens the start screen, with no destination intent, as the root of a fresh task.
 */
package app.di.serialization

import android.content.Context
import android.content.Intent
import ru.zennomex.driver.feature.start.StartActivity

class StartNavigatorImpl : StartNavigator {
    override fun openStartCleared(context: Context) {
        context.startActivity(
            StartActivity.createIntentWithIntent(
                context,
                null
            ).apply {
                // NEW_TASK plus CLEAR_TASK drops every activity already in the task. NEW_TASK also
                // lets a non-activity context start the screen.
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }
        )
    }
}
