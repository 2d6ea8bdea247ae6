/*
 * An action group in registration: a type, an optional region, an optional list of actions and an
 * optional ownership type. Each nullable field is parcelled behind an int flag, where 0 means
 * null. createFromParcel reads the same flags and fields in the same order. Both enums are stored
 * by name, so renaming a constant breaks the reading of older parcels.
 */
package registration.extras

import android.os.Parcel
import android.os.Parcelable
import app.model4.RegionDetails
import ru.zennomex.driver.api.data.ParcelListWriter
import ru.zennomex.driver.api.data.ParcelableListHelper

data class RegistrationActionGroupModel(
        val type: RegistrationActionType,
        val city: RegionDetails?,
        val actions: List<RegistrationActionModel>?,
        val rentType: OwnershipType?
) : BaseRegistrationModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)

        // Flag 0 alone means no region. Flag 1 is followed by the region's own fields, which the
        // reader hands to RegionDetails.CREATOR only after it sees a nonzero flag.
        if (city == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            city.writeToParcel(out, flags)
        }
        if (actions == null) {
            out.writeInt(0)
        } else {
            // createFromParcel reads a nonzero flag and then the item count before the items, so
            // this header must produce that layout. Each item it returns is then written inline,
            // without a class header.
            ParcelListWriter.writeListHeader(out, 1, actions)
                    .forEach {
                        it.writeToParcel(out, flags)
                    }
        }
        // The flag comes before the name because a name string alone could not be told apart from
        // a missing value on read.
        if (rentType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(rentType.name)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationActionGroupModel> =
                object : Parcelable.Creator<RegistrationActionGroupModel> {
                    override fun newArray(size: Int): Array<RegistrationActionGroupModel?> = arrayOfNulls(size)

                    // The read order must match writeToParcel exactly: type name, region flag and
                    // fields, list flag, count and items, then the ownership flag and name.
                    override fun createFromParcel(source: Parcel): RegistrationActionGroupModel =
                            RegistrationActionGroupModel(
                                    RegistrationActionType.valueOf(source.readString()!!),
                                    if (source.readInt() == 0) null else RegionDetails.CREATOR.createFromParcel(source),
                                    if (source.readInt() == 0) null else {
                                        // This is the item count stored after the list flag. A
                                        // count of 0 skips the loop and yields an empty list, not
                                        // null. A count of 3 keeps calling the helper until it
                                        // returns index 3.
                                        val size = source.readInt()
                                        val list = ArrayList<RegistrationActionModel>(size)
                                        var index = 0
                                        // the helper reads one item into the list and returns the next index
                                        while (index != size) {
                                            index = ParcelableListHelper.addCreatedItem(
                                                    RegistrationActionModel.CREATOR, source, list, index, 1
                                            )
                                        }
                                        list
                                    },
                                    if (source.readInt() == 0) null else OwnershipType.valueOf(source.readString()!!)
                            )
                }
    }
}
