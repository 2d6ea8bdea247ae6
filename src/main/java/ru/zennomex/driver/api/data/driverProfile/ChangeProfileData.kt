/*
 * Holds a single token string, mapped by Gson under the "token" key and passed through a Parcel as
 * one string.
 */
package ru.zennomex.driver.api.data.driverProfile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.driver.profile2.ApiData

data class ChangeProfileData(
    @field:SerializedName("token")
    val token: String = ""
) : ApiData() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChangeProfileData> {
            override fun createFromParcel(source: Parcel): ChangeProfileData {
                // The non-null assertion throws if the parcel held a null string, so the token is
                // never restored as null.
                return ChangeProfileData(token = source.readString()!!)
            }
            override fun newArray(size: Int): Array<ChangeProfileData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
