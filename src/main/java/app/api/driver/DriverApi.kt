package app.api.driver

import app.api.model.RegistrationIds
import app.driver.profile2.DriverInitialData
import app.driver.profiles.DriverProfilesData
import lj.Single
import yq.Body
import yq.GET
import yq.POST

interface DriverApi {
    @GET("getDriverProfiles")
    fun getDriverProfiles(): Single<DriverProfilesData>

    /**
     * Posts the registration ids in the body and returns the driver's initial data.
     */
    @POST("getdriverinitialdata")
    fun getDriverInitialData(@Body request: RegistrationIds): Single<DriverInitialData>
}
