/*
 * Receives the DriverProfile that a list row chose; ProfilesFragment's adapter callback implements
 * it.
 */
package driver.profiles.ui

import app.driver.profile2.DriverProfile

internal interface ProfileSelectedCallback {

    fun onProfileSelected(profile: DriverProfile)
}
