/*
 * Carries one delivery item as a Parcelable, including its status and type enums and an optional
 * weight and price. Both enums travel as their name strings and are restored with enumValueOf, so
 * renaming a constant breaks the reading of parcels written with the old name. writeToParcel and
 * CREATOR must keep the same field order.
 */
package app.waypoint

import android.os.Parcel
import android.os.Parcelable

data class DeliveryItem(@JvmField val id: String,
                         @JvmField val status: DeliveryItemStatus,
                         val sourceId: String,
                         val destinationId: String,
                         val returnId: String?,
                         val number: String?,
                         val type: DeliveryItemType,
                         val weight: Double?,
                         val price: Double?,
                         val isReturnOnlyThroughCallCenter: Boolean) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        // Writing the constant's name rather than its ordinal means reordering the constants does
        // not change what a written value reads back as.
        writeString(status.name)
        writeString(sourceId)
        writeString(destinationId)
        writeString(returnId)
        writeString(number)
        writeString(type.name)
        // a presence flag precedes each nullable value
        if (weight == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(weight)
        }
        if (price == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(price)
        }
        // The Boolean is written as 1 or 0, and the reader treats any non-zero value as true.
        writeInt(if (isReturnOnlyThroughCallCenter) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryItem> {
        override fun createFromParcel(parcel: Parcel): DeliveryItem = with(parcel) {
            // enumValueOf throws IllegalArgumentException for a name with no matching constant,
            // and each !! throws on a null string.
            DeliveryItem(
                    readString()!!,
                    enumValueOf<DeliveryItemStatus>(readString()!!),
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString(),
                    enumValueOf<DeliveryItemType>(readString()!!),
                    if (readInt() == 0) null else readDouble(),
                    if (readInt() == 0) null else readDouble(),
                    readInt() != 0)
        }

        override fun newArray(size: Int): Array<DeliveryItem?> = arrayOfNulls(size)
    }
}
