package repository

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import app.navigation.callbacks.ScreenNavigator
import app.settings.contract.SettingsPresenterContract
import com.google.gson.Gson

/**
 * The app socket's needShowStories (app.driver.WsMessageRouter's NEED_SHOW_STORIES; di20.AppComponent builds it): the
 * driver has stories to see, so the main screen opens on them (its open_stories route, which loads the driver's
 * stories and shows them). The message carries nothing else the app reads, so [gson] is only kept.
 */
class SettingsPresenter(
    @JvmField val gson: Gson,
    private val screenNavigator: ScreenNavigator,
    context: Context
) : SettingsPresenterContract {

    /** The socket's service is no screen, so the main screen starts in a new task, as a push's screen does. */
    private val screenContext = object : ContextWrapper(context) {
        override fun startActivity(intent: Intent) = super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun actionUpdated(message: String) {
        screenNavigator.openOnboarding(screenContext, null)
    }

    override fun startActions() = Unit

    override fun stopActions() = Unit
}
