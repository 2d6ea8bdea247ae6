package app.driver.profile2

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The answer to getdriverinitialdata: the driver's registration state, the state the driver
 * registered under, and the driver's data, beside the envelope's result fields.
 */
@Parcelize
class DriverInitialData(
    @SerializedName("status") val status: ActiveOrderData? = null,
    @SerializedName("register_type") val registerType: ActiveOrderData? = null,
    @SerializedName("driver_info") val driverInfo: DriverInfoData? = null
) : ApiData()
