/*
 * Wraps one DriverProfile for a list row, with a selected flag that starts false; ProfilesAdapter
 * keeps at most one flag set.
 */
package driver.profiles.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import app.driver.profile2.DriverProfile

internal class ProfileItemViewModel(driverProfile: DriverProfile) : ViewModel() {

    val profile: ObservableField<DriverProfile> = ObservableField(driverProfile)
    val selected: ObservableBoolean = ObservableBoolean(false)
}
