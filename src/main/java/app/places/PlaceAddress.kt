/*
 * Carries a text address with map coordinates and implements Parcelable so it can travel through
 * Android bundles and intents.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

class PlaceAddress(val address: String, val position: LatLng) : Parcelable {
    /**
     * Writes the address first and the position second; createFromParcel reads them back in this
     * same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeParcelable(position, flags)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceAddress> = object :
            Parcelable.Creator<PlaceAddress> {
            override fun createFromParcel(parcel: Parcel): PlaceAddress = PlaceAddress(
                parcel.readString()!!,
                parcel.readParcelable<LatLng>(PlaceAddress::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<PlaceAddress?> = arrayOfNulls(size)
        }
    }
}
