/*
 * A sealed parcelable value that holds either an integer code or a non-null text. Each variant
 * writes its single field to the parcel and reads it back through its own `CREATOR`, so the write
 * and the read must keep the same type.
 */
package app.permission2

import android.os.Parcel
import android.os.Parcelable

sealed class ParcelableValue : Parcelable {

    class ParcelableInt(val code: Int) : ParcelableValue() {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(code)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ParcelableInt> = object : Parcelable.Creator<ParcelableInt> {

                // Reads exactly the one int that `writeToParcel` wrote.
                override fun createFromParcel(parcel: Parcel) = ParcelableInt(parcel.readInt())

                override fun newArray(size: Int) = arrayOfNulls<ParcelableInt>(size)
            }
        }
    }

    class ParcelableText(val text: String) : ParcelableValue() {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(text)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ParcelableText> = object : Parcelable.Creator<ParcelableText> {

                // The `!!` throws if the parcel holds a null string at this position; a text
                // written by `writeToParcel` is never null.
                override fun createFromParcel(parcel: Parcel) = ParcelableText(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<ParcelableText>(size)
            }
        }
    }

    companion object {

        init {
            // An empty text value is created once when the class is loaded
            ParcelableText("")
        }
    }

}
