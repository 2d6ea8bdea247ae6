/*
 * Holds the link read from the JSON field receipt_link, and writes it to and rebuilds it from a
 * Parcel as one string.
 */
package ru.zennomex.driver.api.data.selfEmployed

import android.os.Parcel
import android.os.Parcelable
import app.driver.profile2.ApiData
import com.google.gson.annotations.SerializedName

data class GetSelfEmployedReceiptLinkResponse(

    @SerializedName("receipt_link")
    val receiptLink: String

) : ApiData() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSelfEmployedReceiptLinkResponse> =
            object : Parcelable.Creator<GetSelfEmployedReceiptLinkResponse> {

                // Reads back the one string writeToParcel wrote; the !! throws if that slot holds
                // null.
                override fun createFromParcel(parcel: Parcel) =
                    GetSelfEmployedReceiptLinkResponse(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<GetSelfEmployedReceiptLinkResponse>(size)
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(receiptLink)
    }
}
