package app.model2

import android.os.Parcel
import android.os.Parcelable

data class BottomSheetPeekData(
    @JvmField val type: BlockType,
    @JvmField val shouldCollapseOnChange: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Read back by createFromParcel in this same order: type by name, then the flag as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(if (shouldCollapseOnChange) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BottomSheetPeekData> {

        override fun createFromParcel(parcel: Parcel): BottomSheetPeekData {
            // valueOf throws if the stored name is no longer a BlockType constant.
            val type = parcel.readString()!!.let { BlockType.valueOf(it) }
            val shouldShowAnotherPeekOnChange = parcel.readInt() != 0

            return BottomSheetPeekData(type, shouldShowAnotherPeekOnChange)
        }

        override fun newArray(size: Int): Array<BottomSheetPeekData?> = arrayOfNulls(size)
    }
}
