package slider.api

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import x40.SettingsData

/** Sends the driver's settings for the given driver id to the driver server; completes once the server has them. */
interface SettingsUploader {
    @POST("drivers/{user_id}/settings")
    fun upload(@Path("user_id") id: String, @Body data: SettingsData): Completable
}
