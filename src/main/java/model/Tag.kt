/*
 * Describes a tag as a background color, an optional SvgIcon, text and a text color, with value
 * equality over all four fields and Parcelable support. writeToParcel writes the strings around an
 * int flag for the icon, and CREATOR.createFromParcel reads the same sequence back, so the field
 * order in both must match.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import ru.zennomex.driver.api.v1.entity.offer.OfferChecks

class Tag(
    val backgroundColor: String,
    val icon: SvgIcon?,
    val text: String,
    val textColor: String
) : Parcelable {
    /**
     * Passes each non-nullable field with its name to OfferChecks.checkPairsNotNull; icon is left
     * out because it may be null.
     */
    init {
        OfferChecks.checkPairsNotNull(backgroundColor, "backgroundColor",
            text, "text", textColor, "textColor")
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is Tag -> return false
            backgroundColor != other.backgroundColor -> return false
            icon != other.icon -> return false
            text != other.text -> return false
            textColor != other.textColor -> return false
            else -> return true
        }
    }

    override fun hashCode(): Int {
        var i = backgroundColor.hashCode()
        i = 31 * i + (icon?.hashCode() ?: 0)
        i = 31 * i + text.hashCode()
        i = 31 * i + textColor.hashCode()
        return i
    }

    override fun toString(): String = "Tag(backgroundColor=$backgroundColor, icon=$icon, " +
        "text=$text, textColor=$textColor)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(backgroundColor)
        // A 0 or 1 flag marks whether icon fields follow; the icon is written inline by its own
        // writeToParcel, not through writeParcelable.
        if (icon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            icon.writeToParcel(out, flags)
        }
        out.writeString(text)
        out.writeString(textColor)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Tag> {
            override fun createFromParcel(parcel: Parcel): Tag {
                return Tag(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else SvgIcon.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Tag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
