/*
 * Holds one ProfileCar and a selected flag as observable fields for a car row's data binding.
 * ProfileCarAdapter clears every row's flag before it sets the clicked one.
 */
package app.driver.profile

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.driver.profile2.ProfileCar
import resources2.StringResolver

class ProfileCarViewModel(profileCar: ProfileCar, @JvmField val resources: StringResolver) : ViewModel() {
    @JvmField val profileCar = ObservableField(profileCar)

    /**
     * Is this car selected as current for driver
     */
    @JvmField val selected: ObservableBoolean = ObservableBoolean(false)
}
