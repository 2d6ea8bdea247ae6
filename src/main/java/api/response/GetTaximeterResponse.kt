package api.response

import app.driver.profiles.ErrorActionType
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The first eight fields repeat HttpResponse's envelope under the same keys. Keys mix snake_case,
 * camelCase and "GoodArrived_ts" and must match exactly. "msg" and "message" are separate fields.
 * is_closed, is_waiting, show_waiting, hide_rider_price and lock_delivery_code are Int flags, not Booleans.
 */
data class GetTaximeterResponse(
    @field:JsonFieldName("result")
    val result: Int = 0,
    @field:JsonFieldName("message")
    val message: String? = null,
    @field:JsonFieldName("msg")
    val serverMessage: String? = null,
    @field:JsonFieldName("code")
    val errorCode: String? = null,
    @field:JsonFieldName("text")
    val errorMessage: String? = null,
    @field:JsonFieldName("type")
    val errorMessageType: ErrorActionType? = null,
    @field:JsonFieldName("success")
    val success: Int = 0,
    @field:JsonFieldName("dialog_data")
    val dialogData: DialogData? = null,
    @field:JsonFieldName("waitTime")
    val waitTime: Int = 0,
    @field:JsonFieldName("distance")
    val distance: Float = 0f,
    @field:JsonFieldName("calcOrderPrice")
    val calcOrderPrice: Int = 0,
    @field:JsonFieldName("calcOrderDriverPrice")
    val calcOrderDriverPrice: Int = 0,
    @field:JsonFieldName("tripTimeSeconds")
    val tripTimeSeconds: Long = 0,
    @field:JsonFieldName("is_closed")
    val isOrderClosed: Int = 0,
    @field:JsonFieldName("is_waiting")
    val isWaiting: Int = 0,
    @field:JsonFieldName("show_waiting")
    val showWaiting: Int = 0,
    @field:JsonFieldName("currentWaitTime")
    val currentWaitTimeSec: Int = 0,
    @field:JsonFieldName("currentWaitPrice")
    val currentWaitPrice: Int = 0,
    @field:JsonFieldName("hide_rider_price")
    val isRiderPriceHidden: Int = 0,
    @field:JsonFieldName("lock_delivery_code")
    val lockDeliveryCode: Int = 0,
    @field:JsonFieldName("GoodArrived_ts")
    val arrivedTimestamp: Long = 0
)
