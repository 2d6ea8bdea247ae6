/*
 * Models one delivery's public id, door-to-door flag, source, destination and return details, and
 * recommendations, filled from JSON through Gson keys and sent as a Parcelable. writeToParcel
 * emits the fields in declaration order and puts a 1 or 0 presence int before every field except
 * publicId. The private Parcel constructor consumes that same sequence and hands nested objects to
 * their CREATORs. Both sides must change together, because one missing or extra int misaligns
 * every field after it.
 */
package delivery

import android.os.Parcel
import android.os.Parcelable
import app.contact.Recommendation
import com.google.gson.annotations.SerializedName as b_2
import ru.zennomex.driver.api.data.ParcelListWriter
import ru.zennomex.driver.api.data.ParcelableListHelper

data class DeliveryInfoC2C(
    @field:b_2("publicId")
    val publicIdText: String? = null,

    @field:b_2("isDoorToDoor")
    val isDoorToDoorText: Boolean? = null,

    @field:b_2("sourceInfo")
    val sourceInfoText: SourceInfo? = null,

    @field:b_2("destinationInfo")
    val destinationInfoText: DestinationInfo? = null,

    @field:b_2("returnInfo")
    val returnInfoText: ReturnInfo? = null,

    @field:b_2("recommendations")
    val recommendationsText: List<Recommendation>? = null): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(publicIdText)
        // A nullable Boolean takes up to two ints: a presence flag, then 1 for true or 0 for
        // false. For example, true writes 1,1, false writes 1,0, and null writes a single 0.
        if (isDoorToDoorText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDoorToDoorText == true) 1 else 0)
        }

        if (sourceInfoText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sourceInfoText.writeToParcel(dest, flags)
        }

        if (destinationInfoText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            destinationInfoText.writeToParcel(dest, flags)
        }

        if (returnInfoText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            returnInfoText.writeToParcel(dest, flags)
        }

        val recommendationsText = this.recommendationsText
        if (recommendationsText == null) {
            dest.writeInt(0)
        } else {
            // The reading side expects a nonzero marker, then the item count, then each
            // Recommendation. The 1 passed here is that marker.
            val w = ParcelListWriter.startWriting(dest, 1, recommendationsText)
            while (w.hasNext()) {
                (w.next() as Recommendation).writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String =
            "DeliveryInfoC2C(publicId=$publicIdText, isDoorToDoor=$isDoorToDoorText, sourceInfo=$sourceInfoText, " +
                    "destinationInfo=$destinationInfoText, returnInfo=$returnInfoText, " +
                    "recommendations=$recommendationsText)"

    private constructor(parcel: Parcel) : this(
            parcel.readString(),

            if (parcel.readInt() == 0) null else {
                // This is reached only after a nonzero presence flag, and any nonzero stored value
                // becomes true.
                parcel.readInt() != 0
            },

            if (parcel.readInt() == 0) null else {
                SourceInfo.CREATOR.createFromParcel(parcel)
            },

            if (parcel.readInt() == 0) null else {
                DestinationInfo.CREATOR.createFromParcel(parcel)
            },

            if (parcel.readInt() == 0) null else {
                ReturnInfo.CREATOR.createFromParcel(parcel)
            },

            if (parcel.readInt() == 0) null else {
                // The count read after the presence flag sizes the list. The loop ends when the
                // index returned by addCreatedItem equals this count.
                val _size = parcel.readInt()
                var idx = 0
                val res = ArrayList<Recommendation>(_size)
                while (idx != _size) {
                    idx = ParcelableListHelper.addCreatedItem(Recommendation.CREATOR, parcel,
                            res, idx, 1)
                }
                res
            })

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryInfoC2C> = object : Parcelable.Creator<DeliveryInfoC2C> {

            override fun createFromParcel(p1: Parcel) = DeliveryInfoC2C(p1)

            override fun newArray(size: Int): Array<DeliveryInfoC2C?> = arrayOfNulls(size)
        }
    }
}
