package driver.profiles.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.l_2
import androidx.lifecycle.ViewModel

import app.driver.profile2.DriverProfile

internal class ProfileItemViewModel(driverProfile: DriverProfile) : ViewModel() {

    val profile: l_2<DriverProfile> = l_2(driverProfile)
    /**
     * Starts false; the adapter's click handler keeps at most one item true.
     */
    val selected: ObservableBoolean = ObservableBoolean(false)
}
