/*
 * Parcelable pair of a photos-uploaded flag and a message, defaulting to false and empty;
 * BlockingDataPayload nests it inline by calling writeToParcel and CREATOR.createFromParcel
 * directly.
 */
package blocking

import android.os.Parcel
import android.os.Parcelable

data class FenteNor(
    val arePhotosUploaded: Boolean = false,
    val message: String = ""
) : Parcelable {
    /**
     * Reads the int and then the string in write order; a null string throws on !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (arePhotosUploaded) 1 else 0)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FenteNor> {
        override fun createFromParcel(parcel: Parcel): FenteNor {
            return FenteNor(parcel)
        }

        override fun newArray(size: Int): Array<FenteNor?> {
            return arrayOfNulls(size)
        }
    }
}
