/*
 * Carries every setting of the photo screen through a Parcel. writeToParcel writes the fields in a
 * fixed order and PhotoScreenParamsCreator reads them back in that same order. Strings and flags
 * are written directly, the mask is written with its class, the photo data is written inline, and
 * the analytics map is written as a count followed by its pairs.
 */
package camera

import android.os.Parcel
import android.os.Parcelable

class PhotoScreenParams(
    val photoScreenText: String,
    val previewScreenText: String,
    val photoScreenIcon: String,
    val mirror: Boolean,
    val defaultCameraFacing: CameraFacing,
    val allowSwitch: Boolean,
    val maskType: MaskType,
    @JvmField val photoData: PhotoData,
    val extraAnalyticsData: Map<String, String>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.photoScreenText)
        out.writeString(this.previewScreenText)
        out.writeString(this.photoScreenIcon)
        out.writeInt(if (this.mirror) 1 else 0)
        // The enum is stored by its constant name, not its title. For example, BACK_CAMERA is
        // written as "BACK_CAMERA", so renaming a constant breaks parcels that were written
        // earlier.
        out.writeString(this.defaultCameraFacing.name)
        out.writeInt(if (this.allowSwitch) 1 else 0)
        // writeParcelable records the concrete MaskType class along with its data. That is why the
        // reader needs a class loader to rebuild the right subclass.
        out.writeParcelable(maskType, flags)
        // Photo data is written without class information, so the reader must call
        // PhotoData.CREATOR directly at this same position.
        photoData.writeToParcel(out, flags)
        // The count comes first so the reader knows how many pairs follow. For example,
        // {"src"="push"} writes 1, "src", "push", and an empty map writes only 0.
        out.writeInt(extraAnalyticsData.size)
        for ((key, value) in extraAnalyticsData) {
            out.writeString(key)
            out.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoScreenParams> = PhotoScreenParamsCreator()
    }

    class PhotoScreenParamsCreator : Parcelable.Creator<PhotoScreenParams> {

        override fun createFromParcel(parcel: Parcel): PhotoScreenParams {
            val photoScreenText = parcel.readString()
            val previewScreenText = parcel.readString()
            val photoScreenIcon = parcel.readString()
            val mirror = parcel.readInt() != 0
            // enumValueOf throws if the stored name matches no CameraFacing constant.
            val defaultCameraFacing = enumValueOf<CameraFacing>(parcel.readString()!!)
            val allowSwitch = parcel.readInt() != 0
            val maskType = parcel.readParcelable<MaskType>(PhotoScreenParams::class.java.classLoader)
            val photoData = PhotoData.CREATOR.createFromParcel(parcel)
            val extraAnalyticsEntryCount = parcel.readInt()
            // The map is pre-sized to the entry count, and LinkedHashMap keeps the entries in the
            // order they were written.
            val extraAnalyticsData = LinkedHashMap<String, String>(extraAnalyticsEntryCount)
            for (i in 0 until extraAnalyticsEntryCount) {
                extraAnalyticsData[parcel.readString()!!] = parcel.readString()!!
            }
            return PhotoScreenParams(
                photoScreenText!!,
                previewScreenText!!,
                photoScreenIcon!!,
                mirror,
                defaultCameraFacing,
                allowSwitch,
                maskType!!,
                photoData,
                extraAnalyticsData
            )
        }

        override fun newArray(size: Int): Array<PhotoScreenParams?> {
            return arrayOfNulls(size)
        }
    }
}
