/*
 * Builds and starts the entry screens. One path opens the start screen with an expiry flag and an
 * error message. The other opens the splash screen with the caller's intent and, in one variant,
 * the same flag bundle. Splash launches clear the task and go through ColorResolver.Starter with
 * null options, while start-screen launches call context.startActivity directly. The class is
 * open, and its subclasses reuse these launches.
 */
package app.di.serialization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import compat.ColorResolver
import app.navigation.contract.NavigatorLauncher
import ru.zennomex.driver.feature.start.StartActivity
import ru.zennomex.driver.splash.SplashActivity

open class SplashNavigator : NavigatorLauncher {
    /**
     * Both extras travel inside the bundle given to createIntentWithArgs, and the expired flag is
     * always true here.
     */
    override fun openStoreListing(context: Context, errMsg: String) {
        context.startActivity(
            StartActivity.createIntentWithArgs(
                context,
                Bundle().apply {
                    putBoolean("ru.zennomex.driver.EXTRA_KEY_EXPIRED", true)
                    putString("CM_EXTRA_ERROR_MSG", errMsg)
                }
            )
        )
    }

    override fun launch(context: Context, callerIntent: Intent) {
        val intent = Intent(context, SplashActivity::class.java).apply {
            putExtra("BUNDLE_PREVIOUS_ACTIVITY_CALLING_INTENT", callerIntent)
            // CLEAR_TASK together with NEW_TASK removes the task's existing activities, so the
            // splash becomes its root. The caller's intent rides along as an extra.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        ColorResolver.Starter.startActivity(context, intent, null)
    }

    /**
     * Unlike launch, the caller intent may be null here. The expired flag and the message are
     * nested under BUNDLE_ARGUMENTS instead of being top-level extras.
     */
    override fun launchWithChooser(context: Context, callerIntent: Intent?, errMsg: String) {
        val bundle = Bundle().apply {
            putBoolean("ru.zennomex.driver.EXTRA_KEY_EXPIRED", true)
            putString("CM_EXTRA_ERROR_MSG", errMsg)
        }
        val intent = Intent(context, SplashActivity::class.java).apply {
            putExtra("BUNDLE_PREVIOUS_ACTIVITY_CALLING_INTENT", callerIntent)
            putExtra("BUNDLE_ARGUMENTS", bundle)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        ColorResolver.Starter.startActivity(context, intent, null)
    }

    /**
     * Opens the start screen with a null destination intent and adds no launch flags.
     */
    override fun requestNavigatorInstall(appContext: Context) {
        appContext.startActivity(StartActivity.createIntentWithIntent(appContext, null))
    }
}
