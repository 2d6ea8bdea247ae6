/*
 * Carries the code-entry settings for a delivery and writes them to a Parcel in a fixed field
 * order, booleans as 1 or 0, which the creator reads back in the same order.
 */
package delivery2

import android.os.Parcel
import android.os.Parcelable

data class DeliveryCodeInfo(
    val isNeedCode: Boolean,
    val codeLength: Int,
    val inputCodeInfoMessage: String,
    val isCodeInputEnabled: Boolean
) : Parcelable {

    /**
     * The no-argument form means no code is needed, length zero, an empty message and input
     * enabled.
     */
    constructor() : this(false, 0, "", true)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isNeedCode) 1 else 0)
        dest.writeInt(codeLength)
        dest.writeString(inputCodeInfoMessage)
        dest.writeInt(if (isCodeInputEnabled) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryCodeInfo> = object : Parcelable.Creator<DeliveryCodeInfo> {
            override fun createFromParcel(source: Parcel): DeliveryCodeInfo =
                DeliveryCodeInfo(source.readInt() != 0, source.readInt(), source.readString()!!, source.readInt() != 0)

            override fun newArray(size: Int): Array<DeliveryCodeInfo?> = arrayOfNulls(size)
        }
    }
}
