/*
 * Parcelable arguments for component search, written as four strings in a fixed order, with the
 * open method stored as its enum name.
 */
package app.address

import android.os.Parcel
import android.os.Parcelable

class SearchArgs(
    val componentName: String,
    val componentKey: String,
    val initialSearchText: String,
    val openMethod: OpenMethod
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(componentName)
        out.writeString(componentKey)
        out.writeString(initialSearchText)
        out.writeString(openMethod.name)
    }

    override fun describeContents() = 0

    /**
     * The companion named CREATOR is itself the Parcelable.Creator that Android looks up under
     * that name, and it reads the four strings in write order.
     */
    companion object CREATOR : Parcelable.Creator<SearchArgs> {
        override fun createFromParcel(parcel: Parcel): SearchArgs {
            return SearchArgs(parcel.readString(), parcel.readString(), parcel.readString(), OpenMethod.valueOf(parcel.readString()))
        }

        override fun newArray(size: Int): Array<SearchArgs?> {
            return arrayOfNulls(size)
        }
    }
}
