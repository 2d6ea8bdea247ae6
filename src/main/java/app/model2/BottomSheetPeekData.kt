package app.model2

import android.os.Parcel
import android.os.Parcelable

data class BottomSheetPeekData(
    @JvmField val type: BlockType,
    @JvmField val shouldCollapseOnChange: Boolean,
    /** How far below the sheet's top block the collapsed sheet reaches (ActiveOrderFragment.calculateSectionHeight). */
    @JvmField val bottomRevealOffsetDp: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Read back by createFromParcel in this same order: type by name, then the flag as 1 or 0, then
     * the offset.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(if (shouldCollapseOnChange) 1 else 0)
        parcel.writeInt(bottomRevealOffsetDp)
    }

    companion object CREATOR : Parcelable.Creator<BottomSheetPeekData> {

        override fun createFromParcel(parcel: Parcel): BottomSheetPeekData {
            // valueOf throws if the stored name is no longer a BlockType constant.
            val type = parcel.readString()!!.let { BlockType.valueOf(it) }
            val shouldShowAnotherPeekOnChange = parcel.readInt() != 0
            val bottomRevealOffsetDp = parcel.readInt()

            return BottomSheetPeekData(type, shouldShowAnotherPeekOnChange, bottomRevealOffsetDp)
        }

        override fun newArray(size: Int): Array<BottomSheetPeekData?> = arrayOfNulls(size)
    }
}
