/*
 * Holds a JSON reply that Gson fills by field annotation, using the same keys and types as
 * OrderWaitResponse except state: result and success codes, message and error texts, an error
 * action type, and nested dialog and paid-wait-time objects.
 */
package api.response

import app.driver.profiles.ErrorActionType
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a key missing from the JSON reads as 0 for the integer codes
 * and null for the rest.
 */
data class SetOrderStatusResponse(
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

    @field:SerializedName("paid_wait_time")
    val newPaidWaitTime: NewPaidWaitTime? = null
) {

    /**
     * Prints all nine properties in declaration order, and a null nested object prints as null.
     */
    override fun toString(): String {
        return "SetOrderStatusResponse(" +
                "result=$result, " +
                "message=$message, " +
                "serverMessage=$serverMessage, " +
                "errorCode=$errorCode, " +
                "errorMessage=$errorMessage, " +
                "errorMessageType=$errorMessageType, " +
                "success=$success, " +
                "dialogData=$dialogData, " +
                "newPaidWaitTime=$newPaidWaitTime" +
                ")"
    }
}
