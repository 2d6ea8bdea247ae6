package app.driver.profile2

import android.os.Parcel
import android.os.Parcelable
import api.response.DialogData
import app.driver.profiles.ErrorActionType
import com.google.gson.annotations.SerializedName

/**
 * The result/error envelope that every API response extends; Gson fills these fields beside the
 * subclass's own. A parcel holds only the subclass's fields, so nothing is written here.
 */
open class ApiData() : Parcelable {
    /** Subclasses read their own fields after this; the envelope is not parcelled. */
    constructor(parcel: Parcel) : this()

    @field:SerializedName("result")
    val result: Int = 0

    @field:SerializedName("message")
    val message: String? = null

    @field:SerializedName("msg")
    val serverMessage: String? = null

    @field:SerializedName("code")
    val errorCode: String? = null

    @field:SerializedName("text")
    val errorMessage: String? = null

    @field:SerializedName("type")
    val errorMessageType: ErrorActionType? = null

    @field:SerializedName("success")
    val success: Int = 0

    @field:SerializedName("dialog_data")
    val dialogData: DialogData? = null

    @field:SerializedName("timestamp")
    val timestamp: Long? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
