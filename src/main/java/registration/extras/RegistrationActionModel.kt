/*
 * A single registration action: id, type, texts, image id, optional documents, an extra, an
 * optional lock timestamp and driver info. The type and the document items are parcelled inline
 * through their own writeToParcel and CREATOR. extra and driverInfoData go through writeParcelable
 * and readParcelable with this class's loader. The nullable list and the timestamp sit behind an
 * int flag, where 0 means null.
 */
package registration.extras

import android.os.Parcel
import android.os.Parcelable
import requisites.DriverInfoData
import ru.zennomex.driver.api.data.ParcelListWriter
import ru.zennomex.driver.api.data.ParcelableListHelper

data class RegistrationActionModel(
    val id: String?,
    val type: RegistrationAction2,
    val title: String?,
    val description: String?,
    val imagePublicId: String?,
    val stubMessage: List<RegistrationDocument>?,
    val extra: RegistrationExtra?,
    val lockTimeStamp: Long?,
    val driverInfoData: DriverInfoData?
) : Parcelable {

    /**
     * The button leaves the app for a link (SelfEmployedModeBottomSheet dismisses itself on it): the
     * one such action is OPEN_TAX_APP (the tax app's page); the others answer in the chat.
     */
    val isButtonOpenLink: Boolean
        get() = type == RegistrationAction2.OPEN_TAX_APP

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The type is written inline with no class header, so createFromParcel must call
        // RegistrationAction2.CREATOR at exactly this point in the sequence.
        type.writeToParcel(out, flags)
        out.writeString(title)
        out.writeString(description)
        out.writeString(imagePublicId)
        // A null list is written as a single 0. Otherwise the header is followed by each
        // document's fields, matching the flag-then-count read in createFromParcel.
        if (stubMessage == null) {
            out.writeInt(0)
        } else {
            ParcelListWriter.writeListHeader(out, 1, stubMessage)
                    .forEach {
                        it.writeToParcel(out, flags)
                    }
        }
        // writeParcelable records the concrete RegistrationExtra subclass, or null, so
        // readParcelable can find the matching CREATOR, such as the ones for CameraExtraModel or
        // EmptyExtraModel.
        out.writeParcelable(extra, flags)
        // A long cannot hold null, so a flag separates a missing timestamp from a real one,
        // including 0.
        if (lockTimeStamp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(lockTimeStamp)
        }

        out.writeParcelable(driverInfoData, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationActionModel> = object : Parcelable.Creator<RegistrationActionModel> {
            override fun newArray(size: Int): Array<RegistrationActionModel?> = arrayOfNulls(size)

            // The read order mirrors writeToParcel: id, type, title, description, image id, the
            // document list, the extra, the timestamp flag and value, then the driver info.
            override fun createFromParcel(source: Parcel): RegistrationActionModel = RegistrationActionModel(
                    source.readString(),
                    RegistrationAction2.CREATOR.createFromParcel(source),
                    source.readString(),
                    source.readString(),
                    source.readString(),

                    if (source.readInt() == 0) null else {
                        // This is the document count read after a nonzero flag. A count of 0 gives
                        // an empty list, while flag 0 gives null.
                        val size = source.readInt()
                        val list = ArrayList<RegistrationDocument>(size)
                        var index = 0
                        // the helper reads one item into the list and returns the next index
                        while (index != size) {
                            index = ParcelableListHelper.addCreatedItem(
                                    RegistrationDocument.CREATOR, source, list, index, 1
                            )
                        }
                        list
                    },
                    source.readParcelable(RegistrationActionModel::class.java.classLoader),
                    if (source.readInt() == 0) null else source.readLong(),
                    source.readParcelable(RegistrationActionModel::class.java.classLoader)

            )
        }
    }
}
