/*
 * Declares Retrofit endpoints for reading and changing orders: lookups by id hash, status changes,
 * the active order, and view and correction events. Calls with a response body return Single. The
 * view and correction calls return Completable, which only signals completion or error.
 */
package app.api.driver

import api.response.GetActiveOrderResponse
import api.response.GetOrderStatusResponse
import api.response.OrderInfo
import api.response.SetOrderStatusResponse
import app.api.model.CorrectionRequest
import app.api.model.IdHashParams
import app.api.model.OrderState
import app.api.model.OrderViewEvent
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OrderApi {
    /**
     * With encoded = true, Retrofit puts the id hash into the URL as given, so it must already be
     * URL-safe. A null id hash makes Retrofit omit the idhash parameter.
     */
    @GET("getOrder")
    fun getOrder(@Query(value = "idhash", encoded = true) idHash: String?): Single<OrderInfo>

    @POST("getOrderStatus")
    fun getOrderStatus(@Body request: IdHashParams): Single<GetOrderStatusResponse>

    /**
     * Смена статуса заказа.
     */
    @POST("setStatus")
    fun setStatus(@Body orderState: OrderState): Single<SetOrderStatusResponse>

    /**
     * No body is parsed from this response; subscribers learn only whether the request succeeded.
     */
    @POST("setOrderViewed")
    fun setOrderViewed(@Body event: OrderViewEvent): Completable

    @GET("getactiveorder")
    fun getActiveOrder(): Single<GetActiveOrderResponse>

    @POST("waitcorrection")
    fun waitCorrection(@Body request: CorrectionRequest): Completable
}
