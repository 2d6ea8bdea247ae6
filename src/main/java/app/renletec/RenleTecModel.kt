/*
 * Holds the display state of an element with an icon, title, subtitle, two buttons, close and
 * progress flags, and a filling secondary button with its animation timing, and converts it to and
 * from an Android Parcel. writeToParcel and CREATOR.createFromParcel share one positional format:
 * fields go in a fixed order, booleans become 1 or 0 ints, and iconTint and titleColor get a
 * presence flag before the value. A field added, removed or moved on one side must be changed the
 * same way on the other, or every later read is shifted.
 */
package app.renletec

import android.os.Parcel
import android.os.Parcelable
import app.contact.ParcelWriter
import ru.zennomex.driver.wilhelm.design.system.text.TextColor

data class RenleTecModel(
    val icon: Int,
    val iconTint: Int?,
    val id: String,
    val title: String,
    val titleColor: TextColor?,
    val subtitle: String?,
    val isPrimaryButtonVisible: Boolean,
    val primaryButtonText: String?,
    val secondaryButtonText: String?,
    val isSecondaryButtonVisible: Boolean,
    val secondaryButtonEnabled: Boolean,
    val buttonsContainerOrientationVertical: Boolean,
    val showCloseButton: Boolean,
    val showProgress: Boolean,
    val primaryButtonImageResId: Int,
    val secondaryButtonImageResId: Int,
    val isWarningTitle: Boolean,
    val isFillingSecondaryButtonVisible: Boolean,
    val fillingSecondaryButtonText: String,
    val fillingAnimationDurationMs: Long,
    val startPartFillingAnimation: Float
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(icon)
            // nullable values are written as a presence flag followed by the value
            if (iconTint == null) {
                writeInt(0)
            } else {
                // createFromParcel reads a flag int here and, when it is nonzero, exactly one more
                // int. For example, a tint of 42 must come out as 1 then 42, while null is the
                // single 0 written above.
                ParcelWriter.writeIntPair(this, 1, iconTint)
            }

            writeString(id)
            writeString(title)
            // The colour is stored by enum constant name and read back with valueOf. Renaming a
            // constant therefore makes older parcels fail with IllegalArgumentException.
            if (titleColor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(titleColor.name)
            }

            // The nullable strings need no flag because writeString and readString already carry
            // null.
            writeString(subtitle)

            // The reader treats any nonzero int as true, so only 0 means false.
            writeInt(if (isPrimaryButtonVisible) 1 else 0)
            writeString(primaryButtonText)
            writeString(secondaryButtonText)
            writeInt(if (isSecondaryButtonVisible) 1 else 0)
            writeInt(if (secondaryButtonEnabled) 1 else 0)
            writeInt(if (buttonsContainerOrientationVertical) 1 else 0)
            writeInt(if (showCloseButton) 1 else 0)
            writeInt(if (showProgress) 1 else 0)
            writeInt(primaryButtonImageResId)
            writeInt(secondaryButtonImageResId)
            writeInt(if (isWarningTitle) 1 else 0)
            writeInt(if (isFillingSecondaryButtonVisible) 1 else 0)
            // This text is non-nullable and is read back with a non-null assertion.
            writeString(fillingSecondaryButtonText)
            writeLong(fillingAnimationDurationMs)
            writeFloat(startPartFillingAnimation)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenleTecModel> = object : Parcelable.Creator<RenleTecModel> {
            // Reads the fields in exactly the order writeToParcel wrote them. With a null
            // iconTint, the second int is 0, no tint int follows, and the next read is the id
            // string.
            override fun createFromParcel(parcel: Parcel): RenleTecModel =
                RenleTecModel(
                    icon = parcel.readInt(),
                    iconTint = if (parcel.readInt() == 0) null else parcel.readInt(),
                    id = parcel.readString()!!,
                    title = parcel.readString()!!,
                    titleColor = if (parcel.readInt() == 0) null else TextColor.valueOf(parcel.readString()!!),
                    subtitle = parcel.readString(),
                    isPrimaryButtonVisible = parcel.readInt() != 0,
                    primaryButtonText = parcel.readString(),
                    secondaryButtonText = parcel.readString(),
                    isSecondaryButtonVisible = parcel.readInt() != 0,
                    secondaryButtonEnabled = parcel.readInt() != 0,
                    buttonsContainerOrientationVertical = parcel.readInt() != 0,
                    showCloseButton = parcel.readInt() != 0,
                    showProgress = parcel.readInt() != 0,
                    primaryButtonImageResId = parcel.readInt(),
                    secondaryButtonImageResId = parcel.readInt(),
                    isWarningTitle = parcel.readInt() != 0,
                    isFillingSecondaryButtonVisible = parcel.readInt() != 0,
                    fillingSecondaryButtonText = parcel.readString()!!,
                    fillingAnimationDurationMs = parcel.readLong(),
                    startPartFillingAnimation = parcel.readFloat()
                )

            // Returns an array of the requested size with every slot null, for the Parcelable
            // framework to fill.
            override fun newArray(size: Int): Array<RenleTecModel?> = arrayOfNulls(size)
        }
    }
}
