/*
 * Describes the rider of an order, namely name, phone, photo, star count, addresses and chat flag,
 * and parcels it. The pick-up address is required and written with no marker. The delivery address
 * is optional and carries a 1 or 0 marker, so the reader calls AddressInfo.CREATOR for it only
 * when needed.
 */
package app.order4

import android.os.Parcel
import android.os.Parcelable

data class Rider(
    val name: String,
    val phone: String?,
    val photo: String,
    val starsCount: Int,
    val pickUpAddressInfo: AddressInfo,
    val deliveryAddressInfo: AddressInfo?,
    val chatAvailable: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(phone)
        dest.writeString(photo)
        dest.writeInt(starsCount)
        // Written directly with no marker, so the reader must always call AddressInfo.CREATOR at
        // this point.
        pickUpAddressInfo.writeToParcel(dest, flags)
        if (deliveryAddressInfo != null) {
            dest.writeInt(1)
            deliveryAddressInfo.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // The chat flag is written last as 1 or 0 and read back as nonzero meaning true.
        dest.writeInt(if (chatAvailable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rider> =
            object : Parcelable.Creator<Rider> {
                override fun createFromParcel(parcel: Parcel): Rider {
                    return Rider(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        AddressInfo.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else AddressInfo.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<Rider?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
