package app.driver.profile

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.driver.profile2.ProfileCar
import resources2.StringResolver

class ProfileCarViewModel(profileCar: ProfileCar, val resources: StringResolver) : ViewModel() {
    /**
     * The adapter reads this with !!, so it must stay non-null.
     */
    val profileCar = ObservableField(profileCar)

    /**
     * Is this car selected as current for driver
     */
    val selected: ObservableBoolean = ObservableBoolean(false)
}
