/*
 * Parcelable API payload holding the driver profile list, which Gson reads from the "profiles"
 * JSON key.
 */
package app.driver.profiles

import app.driver.profile2.ApiData
import app.driver.profile2.DriverProfile
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

@Parcelize
data class DriverProfilesData(
    @b_2("profiles") val profiles: List<DriverProfile>
) : ApiData()
