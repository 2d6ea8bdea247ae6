/*
 * Parcelable blocking state made of a flag, an optional BlockingDataPayload and a timestamp;
 * writeToParcel and the Parcel constructor share one field order, and the nested payload is
 * written inline after a presence int rather than through writeParcelable.
 */
package blocking

import android.os.Parcel
import android.os.Parcelable

data class BlockingData(
    val isBlocked: Boolean = false,
    val blockingDataPayload: BlockingDataPayload? = null,
    val lastChangeTimestamp: Long = 0
) : Parcelable {

    /**
     * Reads must mirror writeToParcel: the blocked int, a presence int, the payload fields only
     * when that int is nonzero, then the long timestamp.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) BlockingDataPayload.CREATOR.createFromParcel(parcel) else null,
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isBlocked) 1 else 0)
        if (blockingDataPayload != null) {
            parcel.writeInt(1)
            blockingDataPayload.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(lastChangeTimestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlockingData> {
        override fun createFromParcel(parcel: Parcel): BlockingData {
            return BlockingData(parcel)
        }

        override fun newArray(size: Int): Array<BlockingData?> {
            return arrayOfNulls(size)
        }
    }
}
