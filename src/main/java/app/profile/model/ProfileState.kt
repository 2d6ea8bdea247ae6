/*
 * Holds the current driver profile, its initial data and the driver's other profiles.
 * accountVerificationTime is nullable, so it can be absent.
 */
package app.profile.model

import app.driver.profile2.DriverInitialData
import app.driver.profile2.DriverProfile
import org.threeten.bp.Instant

class ProfileState(
        val currentProfile: DriverProfile,
        val currentProfileData: DriverInitialData,
        val otherProfiles: List<DriverProfile>,
        val accountVerificationTime: Instant?
) {
    /**
     * False when driverInfo or its isSelfEmployed is null.
     */
    fun isCurrentProfileFlagSet(): Boolean = currentProfileData.driverInfo?.isSelfEmployed ?: false
}
