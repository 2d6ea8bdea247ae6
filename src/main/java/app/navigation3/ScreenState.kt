/*
 * Closed set of navigation targets that RegistrationViewModel can post: splash, profile choice,
 * car choice, an arbitrary Intent, reload, exit and empty; the data variants carry what the
 * destination needs.
 */
package app.navigation3

import android.content.Intent
import app.auth.model.KeyExpirationData
import app.driver.profile2.DriverProfile

sealed class ScreenState {
    object ReloadScreen : ScreenState()
    data class SplashScreen(val keyExpirationData: KeyExpirationData?) : ScreenState()
    data class ChooseProfileScreen(val profiles: List<DriverProfile>) : ScreenState()
    data class ChooseCarScreen(val profile: DriverProfile) : ScreenState()
    data class ToDestinationIntentScreen(val intent: Intent) : ScreenState()
    object ExitScreen : ScreenState()
    object EmptyScreen : ScreenState()
}
