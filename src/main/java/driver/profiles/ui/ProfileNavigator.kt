/*
 * Opens DriverProfilesActivity either for the full profiles list or for one profile, passing an
 * optional destination intent along. The list travels as a JSON string made with the injected Gson
 * under "profiles-data", the same key ProfilesFragment parses from its arguments. A single profile
 * goes in as a parcelable extra under "profile".
 */
package driver.profiles.ui

import android.content.Context
import android.content.Intent

import app.driver.profile2.DriverProfile
import app.driver.profiles.DriverProfilesData

import com.google.gson.Gson

import navigation.ProfileRouter

import ru.zennomex.driver.screen.driverProfile.DriverProfilesActivity

internal class ProfileNavigator(private val gson: Gson) : ProfileRouter {

    override fun openProfiles(
        context: Context,
        profilesData: DriverProfilesData,
        destinationIntent: Intent?
    ) {
        val intent = Intent(context, DriverProfilesActivity::class.java)

        val serializedDriverProfilesData = gson.toJson(profilesData)
        intent.putExtra("profiles-data", serializedDriverProfilesData)
        intent.putExtra("destination-intent", destinationIntent)
        // NEW_TASK lets a non-Activity context start the screen; CLEAR_TASK drops the activities
        // already in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        context.startActivity(intent)
    }

    override fun openProfile(
        context: Context,
        profile: DriverProfile,
        destinationIntent: Intent?
    ) {
        val intent = Intent(context, DriverProfilesActivity::class.java)
        intent.putExtra("profile", profile)
        intent.putExtra("destination-intent", destinationIntent)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        context.startActivity(intent)
    }
}
