package app.driver.profile2

import android.os.Parcel
import android.os.Parcelable
import api.response.DialogData
import app.driver.profiles.ErrorActionType
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The result/error envelope that every API response extends; Gson fills these fields beside the
 * subclass's own. A parcel holds only the subclass's fields, so nothing is written here.
 */
open class ApiData() : Parcelable {
    /** Subclasses read their own fields after this; the envelope is not parcelled. */
    constructor(parcel: Parcel) : this()

    @field:JsonFieldName("result")
    val result: Int = 0

    @field:JsonFieldName("message")
    val message: String? = null

    @field:JsonFieldName("msg")
    val serverMessage: String? = null

    @field:JsonFieldName("code")
    val errorCode: String? = null

    @field:JsonFieldName("text")
    val errorMessage: String? = null

    @field:JsonFieldName("type")
    val errorMessageType: ErrorActionType? = null

    @field:JsonFieldName("success")
    val success: Int = 0

    @field:JsonFieldName("dialog_data")
    val dialogData: DialogData? = null

    @field:JsonFieldName("timestamp")
    val timestamp: Long? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
