package app.places

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

/**
 * Holds a saved address text and its coordinates, made Parcelable to pass between Android
 * components.
 */
class SavedAddress(val address: String, val position: LatLng) : Parcelable {
    /**
     * Field order here must match the read order in createFromParcel: address, then position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeParcelable(position, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedAddress> = object : Parcelable.Creator<SavedAddress> {
            override fun createFromParcel(parcel: Parcel): SavedAddress = SavedAddress(
                parcel.readString()!!,
                parcel.readParcelable<LatLng>(SavedAddress::class.java.classLoader)!!
            )
            override fun newArray(size: Int): Array<SavedAddress?> = arrayOfNulls(size)
        }
    }
}
