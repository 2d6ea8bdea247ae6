/*
 * Carries a delivery, with its ids, waypoints, items, tariff and comment, as a Parcelable.
 * writeToParcel flattens it field by field and hands each waypoint and item to that object's own
 * writeToParcel. CREATOR reads the same sequence back, so both sides must keep the same order.
 * Nested Waypoint2 and DeliveryItem entries are read in place from the same parcel, so their own
 * layouts must match on writing and reading too.
 */
package app.waypoint

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class DeliveryInfoB2C(val publicId: String,
                           val externalNumber: String?,
                           val waypoints: List<Waypoint2>,
                           val deliveryItems: List<DeliveryItem>,
                           val tariff: Int,
                           val comment: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(publicId)
        writeString(externalNumber)
        // each list is written as its size followed by its items
        writeInt(waypoints.size)
        // Each entry is written inline with the same flags, so the reader takes the entries
        // straight after the count with no separator.
        val waypointIterator = waypoints.iterator()
        while (waypointIterator.hasNext()) {
            waypointIterator.next().writeToParcel(this, flags)
        }
        writeInt(deliveryItems.size)
        val deliveryItemIterator = deliveryItems.iterator()
        while (deliveryItemIterator.hasNext()) {
            deliveryItemIterator.next().writeToParcel(this, flags)
        }
        writeInt(tariff)
        writeString(comment)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryInfoB2C> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfoB2C = with(parcel) {
            val publicId = readString()!!
            val externalNumber = readString()
            val waypointCount = readInt()
            // The count presizes the list; for a count of 0, repeat never runs and an empty
            // ArrayList is kept.
            val waypoints = ArrayList<Waypoint2>(waypointCount)
            repeat(waypointCount) {
                waypoints.add(parcelableCreator<Waypoint2>().createFromParcel(parcel))
            }
            val deliveryItemCount = readInt()
            val deliveryItems = ArrayList<DeliveryItem>(deliveryItemCount)
            repeat(deliveryItemCount) {
                deliveryItems.add(DeliveryItem.CREATOR.createFromParcel(parcel))
            }
            DeliveryInfoB2C(
                    publicId,
                    externalNumber,
                    waypoints,
                    deliveryItems,
                    readInt(),
                    readString())
        }

        override fun newArray(size: Int): Array<DeliveryInfoB2C?> = arrayOfNulls(size)
    }
}
