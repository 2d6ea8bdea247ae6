package navigation

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import app.di.serialization.WilhelmNavigator
import app.navigation.callbacks.ScreenNavigator
import ru.zennomex.driver.feature.start.StartActivity

/**
 * The app links' screen navigator (AppLinksActivity): the main screen's routes of
 * [WilhelmNavigator], each started through StartActivity, which checks the session, the profile
 * and the policy before it opens the destination.
 */
class DeeplinkNavigator(
    private val screens: WilhelmNavigator = WilhelmNavigator()
) : ScreenNavigator by screens {

    override fun openSplash(context: Context, args: Bundle?) = screens.openSplash(ThroughStart(context), args)
    override fun openOnboarding(context: Context, args: Bundle?) = screens.openOnboarding(ThroughStart(context), args)
    override fun openMain(context: Context, args: Bundle?) = screens.openMain(ThroughStart(context), args)
    override fun openOrders(context: Context, args: Bundle?) = screens.openOrders(ThroughStart(context), args)
    override fun openProfile(context: Context, args: Bundle?) = screens.openProfile(ThroughStart(context), args)
    override fun openSettings(context: Context, args: Bundle?) = screens.openSettings(ThroughStart(context), args)
    override fun openHelp(context: Context, args: Bundle?) = screens.openHelp(ThroughStart(context), args)
    override fun openFeedback(context: Context, args: Bundle?) = screens.openFeedback(ThroughStart(context), args)
    override fun openDeepLink(context: Context, args: Bundle?) = screens.openDeepLink(ThroughStart(context), args)
    override fun openError(context: Context, args: Bundle?) = screens.openError(ThroughStart(context), args)
    override fun openNamedScreen(context: Context, name: String?, args: Bundle?) =
        screens.openNamedScreen(ThroughStart(context), name, args)
    override fun openUrlScreen(context: Context, url: String?, args: Bundle?) =
        screens.openUrlScreen(ThroughStart(context), url, args)

    /** Hands each screen's intent to StartActivity as its destination. */
    private class ThroughStart(base: Context) : ContextWrapper(base) {
        override fun startActivity(intent: Intent) {
            baseContext.startActivity(StartActivity.createIntentWithIntent(baseContext, intent))
        }
    }
}
