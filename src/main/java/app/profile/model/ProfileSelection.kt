/*
 * Says whether a profile choice found one profile, several profiles or none.
 */
package app.profile.model

import app.driver.profile2.DriverProfile

sealed class ProfileSelection{

    class SingleProfileSelection(val profile: DriverProfile) : ProfileSelection()

    class MultipleProfileSelection(val profiles: List<DriverProfile>) : ProfileSelection()

    object EmptyProfileSelection : ProfileSelection()
}
