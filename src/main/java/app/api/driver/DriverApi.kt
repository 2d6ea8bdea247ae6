/*
 * Declares Retrofit endpoints for driver data. Each call returns an RxJava Single that emits one
 * parsed response or an error.
 */
package app.api.driver

import app.api.model.RegistrationIds
import app.driver.profile2.DriverInitialData
import app.driver.profiles.DriverProfilesData
import ru.zennomex.driver.api.data.message.GetNewMailCountData
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface DriverApi {
    @GET("getDriverProfiles")
    fun getDriverProfiles(): Single<DriverProfilesData>

    /**
     * Unlike the profile fetch, this call is a POST, and the registration ids are serialized as
     * the request body.
     */
    @POST("getdriverinitialdata")
    fun getDriverInitialData(@Body request: RegistrationIds): Single<DriverInitialData>

    /** The number of new messages for the driver (ApiMethod.GET_NEW_MAIL). */
    @GET("getnewmail")
    fun getNewMail(): Single<GetNewMailCountData>
}
