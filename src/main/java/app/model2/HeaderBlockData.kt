/*
 * Carries the header block's display state and parcels it by hand. writeToParcel and
 * createFromParcel must handle the fields in the same order, because Parcel reads are positional.
 * Enums travel as their constant names and come back through valueOf, while iconType is handed to
 * HeaderIconType's own parcel methods.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import ru.zennomex.driver.wilhelm.design.system.text.TextColor

data class HeaderBlockData(
    val title: String,
    val showIcon: Boolean,
    @ColorInt val iconTint: Int,
    val timer: String,
    val timerColor: TextColor = TextColor.PRIMARY_1,
    val showTimer: Boolean,
    val iconType: HeaderIconType = HeaderIconType.PIN
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Booleans go as 1 or 0, and the reader takes any non-zero int as true.
        parcel.writeInt(if (showIcon) 1 else 0)
        parcel.writeInt(iconTint)
        parcel.writeString(timer)
        parcel.writeString(timerColor.name)
        parcel.writeInt(if (showTimer) 1 else 0)
        iconType.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<HeaderBlockData> {

        override fun createFromParcel(parcel: Parcel): HeaderBlockData {
            // title and timer are non-null, so the strings written for them are never null and the
            // !! holds.
            val title = parcel.readString()!!
            val showIcon = parcel.readInt() != 0
            val iconTint = parcel.readInt()
            val timer = parcel.readString()!!
            val timerColor = parcel.readString()!!.let { TextColor.valueOf(it) }
            val showTimer = parcel.readInt() != 0
            // Reads the single name string that iconType.writeToParcel wrote last.
            val iconType = HeaderIconType.createFromParcel(parcel)

            return HeaderBlockData(
                title,
                showIcon,
                iconTint,
                timer,
                timerColor,
                showTimer,
                iconType
            )
        }

        override fun newArray(size: Int): Array<HeaderBlockData?> = arrayOfNulls(size)
    }
}
