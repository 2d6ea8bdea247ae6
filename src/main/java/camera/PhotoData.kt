/*
 * Parcelable holding an image path and a quality value that defaults to 80. Both writeToParcel and
 * PhotoDataCreator use the order path, then quality.
 */
package camera

import android.os.Parcel
import android.os.Parcelable

class PhotoData(
        val path: String,
        @JvmField val quality: Int = 80
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        out.writeInt(quality)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoData> = PhotoDataCreator()
    }

    class PhotoDataCreator : Parcelable.Creator<PhotoData> {
        override fun createFromParcel(parcel: Parcel): PhotoData {
            // Kotlin evaluates arguments left to right, so readString runs before readInt and
            // matches the write order. PhotoScreenParams calls this creator directly on its own
            // parcel, partway through.
            return PhotoData(
                    parcel.readString()!!,
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PhotoData?> {
            return arrayOfNulls(size)
        }
    }
}
