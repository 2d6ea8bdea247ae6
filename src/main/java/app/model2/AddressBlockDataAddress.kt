/*
 * Holds the display data for one address row (text, comment, entrance, point type, text colour,
 * icon tint and completion flag), with value equality and Parcel round-tripping. writeToParcel and
 * the private creator must agree field by field. The order is three strings, then a presence int
 * plus the enum name for each nullable enum, then the tint int, and last a presence int plus 0/1
 * for completed.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.TextColor

/**
 * Equality, hashing, toString and parcelling are all written by hand over the seven constructor
 * properties, so any new property has to be added to each of them.
 */
class AddressBlockDataAddress(
        val name: String?,
        val comment: String? = null,
        val entrance: String? = null,
        val addressType: AddressPointType? = null,
        val addressTextColor: TextColor? = null,
        val iconTintColorRes: Int = R.color.wilhelm_icons_primary_1,
        val completed: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AddressBlockDataAddress) return false
        if (name != other.name) return false
        if (comment != other.comment) return false
        if (entrance != other.entrance) return false
        if (addressType != other.addressType) return false
        if (addressTextColor != other.addressTextColor) return false
        if (iconTintColorRes != other.iconTintColorRes) return false
        if (completed != other.completed) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals, using the 31 multiplier and 0 for nulls, so
     * equal instances give equal hashes.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (entrance?.hashCode() ?: 0)
        result = 31 * result + (addressType?.hashCode() ?: 0)
        result = 31 * result + (addressTextColor?.hashCode() ?: 0)
        result = 31 * result + iconTintColorRes
        result = 31 * result + (completed?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddressBlockDataAddress(name=$name, comment=$comment, entrance=$entrance, addressType=$addressType, addressTextColor=$addressTextColor, iconTintColorRes=$iconTintColorRes, completed=$completed)"
    }

    /**
     * Each nullable enum is stored by name behind a 1/0 marker, and the reader checks that marker
     * before reading a string. Dropping a marker would shift every later field.
     */
    override fun writeToParcel(destination: Parcel, flags: Int) {
        destination.apply {
            writeString(name)
            writeString(comment)
            writeString(entrance)

            if (addressType != null) {
                writeInt(1)
                writeString(addressType.name)
            } else {
                writeInt(0)
            }

            if (addressTextColor != null) {
                writeInt(1)
                writeString(addressTextColor.name)
            } else {
                writeInt(0)
            }

            writeInt(iconTintColorRes)

            // Example: completed = true writes 1 then 1, false writes 1 then 0, and null writes a
            // single 0.
            if (completed != null) {
                writeInt(1)
                writeInt(if (completed) 1 else 0)
            } else {
                writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressBlockDataAddress> = AddressBlockDataCreator()

        private class AddressBlockDataCreator: Parcelable.Creator<AddressBlockDataAddress> {
            override fun createFromParcel(inParcel: Parcel): AddressBlockDataAddress {
                inParcel.apply {
                    // Reads in exactly the write order. valueOf throws IllegalArgumentException if
                    // a stored name no longer matches an enum constant.
                    return AddressBlockDataAddress(
                            name =  readString(),
                            comment = readString(),
                            entrance = readString(),
                            addressType = if (readInt() == 0) null else AddressPointType.valueOf(readString()!!),
                            addressTextColor = if (readInt() == 0) null else TextColor.valueOf(readString()!!),
                            iconTintColorRes = readInt(),
                            completed = if (readInt() == 0) null else readInt() != 0
                    )
                }
            }

            // Required by the Parcelable.Creator contract; every slot of the returned array starts
            // as null.
            override fun newArray(size: Int): Array<AddressBlockDataAddress?> {
                return arrayOfNulls(size)
            }

        }
    }
}
