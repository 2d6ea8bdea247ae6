package navigation

import android.content.Context
import android.content.Intent
import app.driver.profile2.DriverProfile
import app.driver.profiles.DriverProfilesData

/**
 * Opens the choice of driver profile, or of a car for one profile; destinationIntent is handed on
 * for after the choice.
 */
interface ProfileRouter {
    fun openProfiles(context: Context, profilesData: DriverProfilesData, destinationIntent: Intent?)

    fun openProfile(context: Context, profile: DriverProfile, destinationIntent: Intent?)
}
