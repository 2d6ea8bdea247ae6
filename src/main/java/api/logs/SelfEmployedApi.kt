/*
 * Retrofit POST to "getSelfEmployedReceiptLink" with a GetSelfEmployedReceiptLinkRequest body; the
 * Single carries the whole Response, so a caller must check the HTTP status before reading the
 * nullable parsed body.
 */
package api.logs

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import ru.zennomex.driver.api.data.selfEmployed.GetSelfEmployedReceiptLinkResponse
import ru.zennomex.driver.api.request.GetSelfEmployedReceiptLinkRequest

interface SelfEmployedApi {
  @POST("getSelfEmployedReceiptLink")
  fun getSelfEmployedReceiptLink(@Body request: GetSelfEmployedReceiptLinkRequest): Single<Response<GetSelfEmployedReceiptLinkResponse?>>
}
