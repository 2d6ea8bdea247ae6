/*
 * Picks the header icon and parcels itself as just its constant name. That name is read back with
 * valueOf, which throws on a name that matches no constant.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

enum class HeaderIconType : Parcelable {
    PIN,
    TIMER;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<HeaderIconType> {

        override fun createFromParcel(parcel: Parcel): HeaderIconType =
            parcel.readString()!!.let { HeaderIconType.valueOf(it) }

        override fun newArray(size: Int): Array<HeaderIconType?> = arrayOfNulls(size)
    }
}
