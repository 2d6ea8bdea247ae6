/*
 * Parcelable details of a block: two texts, a label, permission flags, optional upload and
 * FenteNor sections, an optional TaxiHouse list and an optional URL. writeToParcel writes each
 * field in declaration order, and the Parcel constructor reads them back in that same order, so
 * reordering either side shifts and corrupts every later field. Nullable nested objects go inline
 * behind a 1 or 0 presence int instead of through writeParcelable.
 */
package blocking

import android.os.Parcel
import android.os.Parcelable
import descriptions.ShortDescription

data class BlockingDataPayload(
    val message: String,
    val description: String,
    val blockingLabel: ShortDescription,
    val allowContactSupport: Boolean,
    val uploadDocumentsData: UploadDocumentsData?,
    val fenteNor: FenteNor?,
    val priroVio: List<TaxiHouse>?,
    val allowChangeAccount: Boolean,
    val googleAppUrl: String?
) : Parcelable {

    /**
     * message and description use !!, so a null string in the Parcel throws, while googleAppUrl
     * stays nullable; blockingLabel is read with this class's class loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(BlockingDataPayload::class.java.classLoader)!!,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) UploadDocumentsData.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) FenteNor.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) List(parcel.readInt()) { TaxiHouse.CREATOR.createFromParcel(parcel) } else null,
        parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(description)
        parcel.writeParcelable(blockingLabel, flags)
        parcel.writeInt(if (allowContactSupport) 1 else 0)

        if (uploadDocumentsData != null) {
            parcel.writeInt(1)
            uploadDocumentsData.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (fenteNor != null) {
            parcel.writeInt(1)
            fenteNor.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        // Presence flag, then the size, then each item
        if (priroVio != null) {
            // Example: two items give 1, 2, item, item; a null list gives only 0, and an empty
            // list gives 1, 0.
            parcel.writeInt(1)
            parcel.writeInt(priroVio.size)
            for (taxiHouse in priroVio) {
                taxiHouse.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeInt(if (allowChangeAccount) 1 else 0)
        parcel.writeString(googleAppUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlockingDataPayload> {
        override fun createFromParcel(parcel: Parcel): BlockingDataPayload {
            return BlockingDataPayload(parcel)
        }

        override fun newArray(size: Int): Array<BlockingDataPayload?> {
            return arrayOfNulls(size)
        }
    }
}
