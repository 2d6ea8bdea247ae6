package api.response

import app.driver.profiles.ErrorActionType
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * This is the shared result/error envelope. Only timestamp is a nullable Long, so callers can tell
 * an absent value from zero.
 */
data class HttpResponse(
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
    @field:JsonFieldName("timestamp")
    val timestamp: Long? = null
)
