/*
 * Sealed parcelable base for mask types. The one subclass here, ScaleMaskType, holds an optional
 * scale and writes an int presence flag ahead of the float, so null survives the parcel round
 * trip.
 */
package camera

import android.os.Parcel
import android.os.Parcelable

sealed class MaskType : Parcelable {

    class ScaleMaskType(val scale: Float? = null) :
            MaskType() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A present scale writes a flag of 1 and then the float, so 1.5f gives [1, 1.5f]. A
            // null scale writes only [0].
            if (scale != null) {
                out.writeInt(1)
                out.writeFloat(scale)
            } else {
                out.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ScaleMaskType> = ScaleMaskTypeCreator()
        }

        class ScaleMaskTypeCreator : Parcelable.Creator<ScaleMaskType> {
            override fun createFromParcel(parcel: Parcel): ScaleMaskType {
                val isNull = parcel.readInt()
                // Any non-zero flag means a float follows. Reading the float without checking the
                // flag would shift every later read in the same parcel.
                return if (isNull == 0) {
                    ScaleMaskType()
                } else {
                    ScaleMaskType(parcel.readFloat())
                }
            }

            override fun newArray(size: Int): Array<ScaleMaskType?> {
                return arrayOfNulls(size)
            }
        }
    }

}
