/*
 * Parcels a two-value show mode as its constant name, so reading it back with valueOf survives
 * reordering the constants but not renaming them.
 */
package story

import android.os.Parcel
import android.os.Parcelable

enum class ShowType : Parcelable {
    OPTIONAL,
    MANDATORY;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ShowType> {
        override fun createFromParcel(parcel: Parcel): ShowType {
            // Fails on a null string or a name that matches no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShowType?> {
            return arrayOfNulls(size)
        }
    }
}
