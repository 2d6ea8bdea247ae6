package api.response

import app.driver.profiles.ErrorActionType
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Property names differ from the JSON keys. msg fills serverMessage, code fills errorCode, text
 * fills errorMessage, and paid_wait_time fills newPaidWaitTime. message is a separate key. Every
 * parameter has a default, so an instance can be built with no arguments.
 */
data class OrderWaitResponse(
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

  @field:JsonFieldName("state")
  val state: Int = 0,

  @field:JsonFieldName("paid_wait_time")
  val newPaidWaitTime: NewPaidWaitTime? = null
) {

  override fun toString(): String {
    return "OrderWaitResponse(" +
        "result=$result, " +
        "message=$message, " +
        "serverMessage=$serverMessage, " +
        "errorCode=$errorCode, " +
        "errorMessage=$errorMessage, " +
        "errorMessageType=$errorMessageType, " +
        "success=$success, " +
        "dialogData=$dialogData, " +
        "state=$state, " +
        "newPaidWaitTime=$newPaidWaitTime" +
        ")"
  }
}
