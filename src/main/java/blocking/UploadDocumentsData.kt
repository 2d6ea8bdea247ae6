/*
 * Parcelable allow flag plus message, defaulting to false and empty; BlockingDataPayload nests it
 * inline behind a presence int using writeToParcel and CREATOR.createFromParcel.
 */
package blocking

import android.os.Parcel
import android.os.Parcelable

data class UploadDocumentsData(
    val allow: Boolean = false,
    val message: String = ""
) : Parcelable {
    /**
     * A nonzero int reads as allowed; the string follows, and a null there throws on !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (allow) 1 else 0)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadDocumentsData> {
        override fun createFromParcel(parcel: Parcel): UploadDocumentsData {
            return UploadDocumentsData(parcel)
        }

        override fun newArray(size: Int): Array<UploadDocumentsData?> {
            return arrayOfNulls(size)
        }
    }
}
