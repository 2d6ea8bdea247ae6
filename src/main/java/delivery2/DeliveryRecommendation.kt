/*
 * Holds a recommendation text and its URL and writes both strings to a Parcel in that order.
 */
package delivery2

import android.os.Parcel
import android.os.Parcelable

data class DeliveryRecommendation(
    val url: String,
    val recommend: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(recommend)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryRecommendation> = object : Parcelable.Creator<DeliveryRecommendation> {
            override fun createFromParcel(source: Parcel): DeliveryRecommendation =
                DeliveryRecommendation(source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<DeliveryRecommendation?> = arrayOfNulls(size)
        }
    }
}
