/*
 * Describes one image of a registration document, with its type, processing status and optional
 * title, url, local file path, width and height, and flattens it into a Parcel. Strings and enum
 * names are written first, then width and height as flagged ints; createFromParcel reads them back
 * in the same order, so adding a field means changing both sides together.
 */
package registration.extras

import android.os.Parcel
import android.os.Parcelable

data class RegistrationImageModel(
        val imagePublicId: String,
        val type: DocumentType,
        @JvmField val status: ProcessStatus,
        val title: String?,
        val url: String?,
        var localFilePath: String?,
        var width: Int?,
        var height: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imagePublicId)
        dest.writeString(this.type.name)
        dest.writeString(this.status.name)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(localFilePath)
        // nullable ints are written as a presence flag followed by the value
        val width = this.width
        if (width == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(width)
        }
        val height = this.height
        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(height)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegistrationImageModel> {
            // Reads follow argument order; enum names are required, so a missing or unknown name
            // throws from !! or valueOf.
            override fun createFromParcel(parcel: Parcel): RegistrationImageModel {
                return RegistrationImageModel(
                        parcel.readString()!!,
                        DocumentType.valueOf(parcel.readString()!!),
                        ProcessStatus.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RegistrationImageModel?> = arrayOfNulls(size)
        }
    }
}
