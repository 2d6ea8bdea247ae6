package app.api.driver

import api.response.GetActiveOrderResponse
import api.response.GetOrderStatusResponse
import api.response.OrderInfo
import api.response.SetOrderStatusResponse
import app.api.model.CorrectionRequest
import app.api.model.IdHashParams
import app.api.model.OrderState
import app.api.model.OrderViewEvent
import lj.Completable
import lj.Single
import yq.Body
import yq.GET
import yq.POST
import yq.Query

interface OrderApi {
    /**
     * With encoded set, idHash goes into the query as given, so callers must pass it already
     * URL-encoded.
     */
    @GET("getOrder")
    fun getOrder(@Query(value = "idhash", encoded = true) idHash: String): Single<OrderInfo>

    @POST("getOrderStatus")
    fun getOrderStatus(@Body request: IdHashParams): Single<GetOrderStatusResponse>

    /**
     * Смена статуса заказа.
     */
    @POST("setStatus")
    fun setStatus(@Body orderState: OrderState): Single<SetOrderStatusResponse>

    /**
     * Completable: only success or failure matters here, and any response body is ignored.
     */
    @POST("setOrderViewed")
    fun setOrderViewed(@Body event: OrderViewEvent): Completable

    /**
     * Endpoint path strings are matched exactly, so keep their casing as written.
     */
    @GET("getactiveorder")
    fun getActiveOrder(): Single<GetActiveOrderResponse>

    @POST("waitcorrection")
    fun waitCorrection(@Body request: CorrectionRequest): Completable
}
