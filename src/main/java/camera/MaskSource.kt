/*
 * Carries a mask url and an optional label through an Android Parcel. writeToParcel and
 * MaskSourceCreator must keep the same field order, url then label.
 */
package camera

import android.os.Parcel
import android.os.Parcelable

class MaskSource(
    val url: String,
    val label: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.url)
        out.writeString(this.label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaskSource> = MaskSourceCreator()
    }

    class MaskSourceCreator : Parcelable.Creator<MaskSource> {
        override fun createFromParcel(parcel: Parcel): MaskSource {
            val url = parcel.readString()
            val label = parcel.readString()
            // The url is written from a non-null property, so a null here means the parcel was not
            // produced by writeToParcel, and !! throws.
            return MaskSource(url!!, label)
        }

        override fun newArray(size: Int): Array<MaskSource?> {
            return arrayOfNulls(size)
        }
    }
}
