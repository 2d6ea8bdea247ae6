/*
 * Picks which driver-profile fragment to show from the launching intent and passes it the intent
 * to continue to afterwards. With a profiles-data JSON extra it shows ProfilesFragment, otherwise
 * a parcelable DriverProfile opens ProfileCarsFragment. With neither, the container stays empty.
 */
package ru.zennomex.driver.screen.driverProfile

import android.content.Intent
import android.os.Bundle
import app.lifecycle2.BaseInjectedActivity
import com.google.gson.Gson
import app.driver.support.FragmentNavigator
import app.driver.profile2.DriverProfile
import app.driver.profiles.DriverProfilesData
import javax.inject.Inject
import logging.Logger2
import app.driver.profile.ProfileCarsFragment
import driver.profiles.ui.ProfilesFragment
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity

class DriverProfilesActivity : BaseInjectedActivity() {

    @Inject
    lateinit var gson: Gson
    override fun shouldShowToolbar(): Boolean = true

    override fun onActivityReady(savedInstanceState: Bundle?) {
        // The theme is set before super.onActivityReady and setContentView so the layout is
        // inflated with it.
        setTheme(R.style.AppThemeLogin)
        super.onActivityReady(savedInstanceState)
        setContentView(R.layout.activity_driver_profiles)
        // Falls back to WilhelmActivity when the destination extra is absent or the intent is
        // null; only the null-intent case logs a warning.
        val destinationIntent = intent?.let {
            it.getParcelableExtra<Intent>("destination-intent") ?: Intent(this, WilhelmActivity::class.java)
        } ?: run {
            Logger2.instance.logWarning(NullPointerException("Intent is null"))
            Intent(this, WilhelmActivity::class.java)
        }
        // A missing extra gives a null string, for which Gson returns null, so the else branch
        // handles that case.
        val driverProfilesData = gson.fromJson(intent.getStringExtra("profiles-data"), DriverProfilesData::class.java)
        if (driverProfilesData != null) {
            FragmentNavigator.replace(
                supportFragmentManager,
                fragment = ProfilesFragment().apply {
                    arguments = Bundle().apply {
                        // Re-serialized so the fragment gets the same JSON form under the same key
                        // the activity received it.
                        putString("profiles-data", this@DriverProfilesActivity.gson.toJson(driverProfilesData))
                        putParcelable("destination-intent", destinationIntent)
                    }
                },
                container = R.id.container,
                addToBackStack = false
            )
        } else {
            intent.getParcelableExtra<DriverProfile>("profile")?.run {
                FragmentNavigator.replace(
                    supportFragmentManager,
                    fragment = ProfileCarsFragment.newInstance(this, destinationIntent),
                    container = R.id.container,
                    addToBackStack = false
                )
            }
        }
    }
}
