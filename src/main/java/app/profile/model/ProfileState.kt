package app.profile.model

import app.driver.profile2.DriverInitialData
import app.driver.profile2.DriverProfile
import app.time.Instant

class ProfileState(
        val currentProfile: DriverProfile,
        val currentProfileData: DriverInitialData,
        val extraProfiles: List<DriverProfile>,
        val settings: Instant?
) {
    /**
     * False when profileInfo or its selfEmployedValue is null.
     */
    val isCurrentProfileFlagSet: Boolean get() = currentProfileData.profileInfo?.selfEmployedValue ?: false
}
