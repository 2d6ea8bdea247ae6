/*
 * Parcelable holder of a blocked flag and a message; writeToParcel emits an int then a string, and
 * the Parcel constructor, reached through CREATOR, must read them back in that same order.
 */
package blocking

import android.os.Parcel
import android.os.Parcelable

data class BlockingCarData(
    val isBlocked: Boolean,
    val blockingCarMessage: String
) : Parcelable {

    /**
     * Any nonzero int reads as blocked, and a null string in the Parcel makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isBlocked) 1 else 0)
        parcel.writeString(blockingCarMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlockingCarData> {
        override fun createFromParcel(parcel: Parcel): BlockingCarData {
            return BlockingCarData(parcel)
        }

        override fun newArray(size: Int): Array<BlockingCarData?> {
            return arrayOfNulls(size)
        }
    }
}
