/*
 * A registration extra for a camera step: camera type, icon URL, preview and camera texts, and a
 * mask type. These are written to a Parcel in a fixed order, and CREATOR reads them back in that
 * same order.
 */
package registration.extras

import android.os.Parcel
import android.os.Parcelable
import camera.MaskType

data class CameraExtraModel(
        val cameraType: CameraType,
        val iconUrl: String?,
        val previewText: String?,
        val cameraText: String?,
        val maskType: MaskType
) : RegistrationExtra() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by its name. Renaming a CameraType constant breaks the reading of
        // parcels written before the rename. Because cameraType is never null, the read side uses
        // !!.
        out.writeString(cameraType.name)
        out.writeString(iconUrl)
        out.writeString(previewText)
        out.writeString(cameraText)
        out.writeParcelable(maskType, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CameraExtraModel> = object : Parcelable.Creator<CameraExtraModel> {

            override fun newArray(size: Int): Array<CameraExtraModel?> = arrayOfNulls(size)

            // Reads in write order: type, icon URL, preview text, camera text, then the mask
            // through the class loader.
            override fun createFromParcel(source: Parcel): CameraExtraModel = CameraExtraModel(
                    CameraType.valueOf(source.readString()!!),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readParcelable(CameraExtraModel::class.java.classLoader)
            )
        }

    }

}
