/*
 * Sends the user to AuthActivity when an intent is received. It logs an analytics event first,
 * then forwards any incoming intent as the "destination_intent" extra, then starts the auth
 * screen.
 */
package app.auth3

import android.content.Context
import android.content.Intent
import authanalytics.AuthAnalyticsUseCase
import app.broadcast.IntentReceiver
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.auth.authscreen.presentation.ui.AuthActivity

class AuthRedirector(
    private val messenger: AuthAnalyticsUseCase,
) : IntentReceiver {

    override fun onReceive(context: Context, intent: Intent?, isErrorDialog: Boolean) {
        messenger.trackResourceEvent(R.string.support_log_client_move_to_auth_screen)
        val authIntent = Intent(context, AuthActivity::class.java)
        if (intent != null) {
            authIntent.putExtra("destination_intent", intent)
        }
        if (isErrorDialog) {
            // In the error-dialog case the auth screen starts in a new task, and all earlier
            // activities of that task are cleared.
            authIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(authIntent)
    }
}
