/*
 * Retrofit POST to "setinstanceid" with a NotifyInstanceIdRequest body; the Single wraps the full
 * Response, so callers see the HTTP status as well as the body.
 */
package api.logs

import app.driver.profile2.ApiData
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import ru.zennomex.driver.api.request.NotifyInstanceIdRequest

interface InstanceIdApi {
  @POST("setinstanceid")
  fun setInstanceId(@Body request: NotifyInstanceIdRequest): Single<Response<ApiData?>>
}
