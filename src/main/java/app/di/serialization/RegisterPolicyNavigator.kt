/*
 * Starts RegisterPolicyActivity and forwards the caller's route intent, possibly null, as the
 * "destination-intent" extra for that screen to read.
 */
package app.di.serialization

import android.content.Context
import android.content.Intent
import app.navigation.callbacks.IntentLauncher as RegisterPolicyLauncher
import ru.zennomex.driver.screen.register.policy.RegisterPolicyActivity

class RegisterPolicyNavigator : RegisterPolicyLauncher {
    override fun launch(context: Context, routeIntent: Intent?) {
        val intent = Intent(context, RegisterPolicyActivity::class.java)
        intent.putExtra("destination-intent", routeIntent)
        context.startActivity(intent)
    }
}
