/*
 * Describes one stop of a route: its type, address, place, contact person, confirmation codes and
 * pickup notes, which Gson fills from JSON. For Parcels, writeToParcel writes the fields in a
 * fixed order and CREATOR reads them back in that same order. Nullable strings are written
 * directly. Nullable enums, nested objects and the Boolean are each written after an int marker, 0
 * for null and 1 for present, because they have no built-in null form.
 */
package app.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Waypoint2(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: WaypointType? = null,
    @SerializedName("address")
    val address: Address? = null,
    @SerializedName("location")
    val location: Location2? = null,
    @SerializedName("contact")
    val contact: Contact? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("confirmationCode")
    val confirmationCode: String? = null,
    @SerializedName("clientConfirmationCode")
    val clientConfirmationCode: String? = null,
    @SerializedName("isDoorToDoor")
    val isDoorToDoor: Boolean? = null,
    @SerializedName("whatToPickUp")
    val whatToPickUp: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The label printed is "Waypoint", without the 2.
     */
    override fun toString(): String =
        "Waypoint(id=$id, type=$type, address=$address, location=$location, contact=$contact, " +
            "comment=$comment, confirmationCode=$confirmationCode, " +
            "clientConfirmationCode=$clientConfirmationCode, isDoorToDoor=$isDoorToDoor, " +
            "whatToPickUp=$whatToPickUp)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The marker lets the reader know whether a value follows; without it a null field would
        // shift every later read.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by its constant name, for example "SOURCE", not by its JSON name
            // "source".
            dest.writeString(type.name)
        }
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object writes its fields straight into the same Parcel, with no length
            // prefix, so the reader must use the matching CREATOR right away.
            address.writeToParcel(dest, flags)
        }
        if (location == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            location.writeToParcel(dest, flags)
        }
        if (contact == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contact.writeToParcel(dest, flags)
        }
        dest.writeString(comment)
        dest.writeString(confirmationCode)
        dest.writeString(clientConfirmationCode)
        if (isDoorToDoor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A present Boolean takes two ints: marker 1, then 1 for true or 0 for false. Null
            // takes a single 0.
            dest.writeInt(if (isDoorToDoor) 1 else 0)
        }
        dest.writeString(whatToPickUp)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Waypoint2> {
            // Each read must mirror writeToParcel exactly. Any marker other than 0 counts as
            // present.
            override fun createFromParcel(source: Parcel): Waypoint2 {
                return Waypoint2(
                    id = source.readString(),
                    type = if (source.readInt() == 0) {
                        null
                    } else {
                        // valueOf throws IllegalArgumentException if the stored name matches no
                        // WaypointType constant.
                        WaypointType.valueOf(source.readString()!!)
                    },
                    address = if (source.readInt() == 0) {
                        null
                    } else {
                        Address.CREATOR.createFromParcel(source)
                    },
                    location = if (source.readInt() == 0) {
                        null
                    } else {
                        Location2.CREATOR.createFromParcel(source)
                    },
                    contact = if (source.readInt() == 0) {
                        null
                    } else {
                        Contact.CREATOR.createFromParcel(source)
                    },
                    comment = source.readString(),
                    confirmationCode = source.readString(),
                    clientConfirmationCode = source.readString(),
                    isDoorToDoor = if (source.readInt() == 0) null else source.readInt() != 0,
                    whatToPickUp = source.readString(),
                )
            }

            override fun newArray(size: Int): Array<Waypoint2?> = arrayOfNulls(size)
        }
    }
}
