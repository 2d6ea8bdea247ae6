/*
 * Top-level Parcelable for a delivery that flattens its nested source, destination and optional
 * return records into one parcel. The layout is the publicId string, the door-to-door flag as an
 * int, the source record, the destination record, then an int presence marker, with the return
 * record following only when that marker is 1.
 */
package app.delivery

import android.os.Parcel
import android.os.Parcelable

data class DeliveryInfoC2C(
    val publicId: String,
    val isDoorToDoor: Boolean,
    val sourceInfo: SourceInfo,
    val destinationInfo: DestinationInfo,
    val returnInfo: ReturnInfo?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        SourceInfo.CREATOR.createFromParcel(parcel),
        DestinationInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ReturnInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeString(publicId)
        parcel.writeInt(if (isDoorToDoor) 1 else 0)
        sourceInfo.writeToParcel(this, flags)
        destinationInfo.writeToParcel(this, flags)
        if (returnInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            returnInfo.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryInfoC2C> {
            override fun createFromParcel(parcel: Parcel) = DeliveryInfoC2C(parcel)
            override fun newArray(size: Int): Array<DeliveryInfoC2C?> = arrayOfNulls(size)
        }
    }
}
