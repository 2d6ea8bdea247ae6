/*
 * Carries the common reply envelope that Gson fills by exact SerializedName keys: result and
 * success codes, optional messages and error details, dialog data and a timestamp.
 */
package api.response

import app.driver.profiles.ErrorActionType
import com.google.gson.annotations.SerializedName

/**
 * The keys msg and message map to separate fields, and timestamp stays null when its key is
 * absent.
 */
data class HttpResponse(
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
    @field:SerializedName("timestamp")
    val timestamp: Long? = null
)
