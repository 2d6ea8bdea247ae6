/*
 * A data-free registration extra kept as a single object. It writes one placeholder int, and
 * reading it consumes that int and returns the same instance.
 */
package registration.extras

import android.os.Parcel
import android.os.Parcelable

object EmptyExtraModel : RegistrationExtra() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField val CREATOR: Parcelable.Creator<EmptyExtraModel> = object : Parcelable.Creator<EmptyExtraModel> {
        override fun createFromParcel(source: Parcel): EmptyExtraModel {
            // Consumes the int written by writeToParcel, so the parcel position stays in step.
            source.readInt()
            return EmptyExtraModel
        }

        override fun newArray(size: Int): Array<EmptyExtraModel?> = arrayOfNulls(size)
    }
}
