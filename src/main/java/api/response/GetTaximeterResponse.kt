package api.response

import app.driver.profiles.ErrorActionType
import com.google.gson.annotations.SerializedName

/**
 * The first eight fields repeat HttpResponse's envelope under the same keys. Keys mix snake_case,
 * camelCase and "GoodArrived_ts" and must match exactly. "msg" and "message" are separate fields.
 * is_closed, is_waiting, show_waiting, hide_rider_price and lock_delivery_code are Int flags, not Booleans.
 */
data class GetTaximeterResponse(
    @field:SerializedName("result")
    val result: Int = 0,
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("msg")
    val serverMessage: String? = null,
    @field:SerializedName("code")
    val errorCode: String? = null,
    @field:SerializedName("text")
    val errorMessage: String? = null,
    @field:SerializedName("type")
    val errorMessageType: ErrorActionType? = null,
    @field:SerializedName("success")
    val success: Int = 0,
    @field:SerializedName("dialog_data")
    val dialogData: DialogData? = null,
    @field:SerializedName("waitTime")
    val waitTime: Int = 0,
    @field:SerializedName("distance")
    val distance: Float = 0f,
    @field:SerializedName("calcOrderPrice")
    val calcOrderPrice: Int = 0,
    @field:SerializedName("calcOrderDriverPrice")
    val calcOrderDriverPrice: Int = 0,
    @field:SerializedName("tripTimeSeconds")
    val tripTimeSeconds: Long = 0,
    @field:SerializedName("is_closed")
    val isOrderClosed: Int = 0,
    @field:SerializedName("is_waiting")
    val isWaiting: Int = 0,
    @field:SerializedName("show_waiting")
    val showWaiting: Int = 0,
    @field:SerializedName("currentWaitTime")
    val currentWaitTimeSec: Int = 0,
    @field:SerializedName("currentWaitPrice")
    val currentWaitPrice: Int = 0,
    @field:SerializedName("hide_rider_price")
    val isRiderPriceHidden: Int = 0,
    @field:SerializedName("lock_delivery_code")
    val lockDeliveryCode: Int = 0,
    @field:SerializedName("GoodArrived_ts")
    val arrivedTimestamp: Long = 0
)
