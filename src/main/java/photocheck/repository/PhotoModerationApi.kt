package photocheck.repository

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import ru.zennomex.api.v2.model.Groups
import ru.zennomex.api.v2.model.PhotoItem
import ru.zennomex.api.v2.model.UploadGroupPhotosRequest

/**
 * The photo checks on the V2 server (beside FenteNorApi's "photo-control"): the driver's check
 * groups, one photo's upload (answered with its url) and a group's photos sent for review.
 */
interface PhotoModerationApi {

    @GET("photo-control/groups")
    fun getGroups(): lj.w_2<Groups>

    @Multipart
    @POST("photo-control/photos")
    fun uploadPhoto(@Part file: MultipartBody.Part, @Part("type") type: String): Call<PhotoItem>

    @POST("photo-control/groups")
    fun uploadGroup(@Body request: UploadGroupPhotosRequest): lj.a_2
}
