/*
 * Holds a JSON reply that Gson fills by field annotation: integer result, success and state codes,
 * message and error texts, an error action type, and nested dialog and paid-wait-time objects.
 */
package api.response

import app.driver.profiles.ErrorActionType
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and a reply such as
 * {"result":1} parses with success and state 0; the keys msg, code, text and type fill differently
 * named properties.
 */
data class OrderWaitResponse(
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

  @field:SerializedName("state")
  val state: Int = 0,

  @field:SerializedName("paid_wait_time")
  val newPaidWaitTime: NewPaidWaitTime? = null
) {

  /**
   * Lists every property in declaration order, with nested objects shown through their own
   * toString.
   */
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
