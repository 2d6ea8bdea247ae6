/*
 * Retrofit interface with one POST to "flushLogs" that sends a FlushLogsRequest body and returns a
 * nullable ApiData in an RxJava Single.
 */
package api.logs

import app.driver.profile2.ApiData
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.zennomex.driver.api.request.FlushLogsRequest

interface FlushLogsApi {
  @POST("flushLogs")
  fun flushLogs(@Body request: FlushLogsRequest): Single<ApiData?>
}
