/*
 * Carries the client phone from the JSON key phone. It is parcelled as one nullable string, so a
 * missing phone comes back as null rather than failing. createFromParcel reads that single string
 * back.
 */
package ru.zennomex.driver.api.data.order

import android.os.Parcel
import android.os.Parcelable
import app.driver.profile2.ApiData
import com.google.gson.annotations.SerializedName as b_2

data class GetClientPhoneData(
    @field:b_2("phone") val phone: String?
) : ApiData() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.phone)
    }

    companion object CREATOR : Parcelable.Creator<GetClientPhoneData> {
        override fun createFromParcel(parcel: Parcel): GetClientPhoneData {
            return GetClientPhoneData(parcel.readString())
        }

        override fun newArray(size: Int): Array<GetClientPhoneData?> {
            return arrayOfNulls(size)
        }
    }
}
