/*
 * Holds one registration document with its images and nested action group, and flattens it into an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must visit the fields in the same
 * order, because a Parcel carries no field names; each nullable value is preceded by an int flag,
 * 0 for null and 1 for present. Images and details delegate to their own writeToParcel and
 * CREATOR, so those formats must stay aligned with this one too.
 */
package registration.extras

import android.os.Parcel
import android.os.Parcelable

data class RegistrationDocument(
        val id: String,
        val sequenceNumber: Int?,
        val type: DocumentInputType,
        val owner: DocumentOwner,
        //Подтвержден ли документ или нет
        val confirmed: Boolean?,
        val comment: String?,
        val images: List<RegistrationImageModel>?,
        val details: RegistrationActionGroupModel?,
        var editable: Boolean,
        val note: String?
) : BaseRegistrationModel(), Parcelable {

    /**
     * Shows type, comment and id in brackets; a null comment prints as null, for example
     * [IMAGES:null:abc].
     */
    override fun toString(): String = "[$type:$comment:$id]"

    /** The id and the input type as the chat's loaders, mappers and screens read them. */
    val documentId: String get() = id

    val inputType: DocumentInputType get() = type

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // A sequenceNumber of 5 is written as 1 then 5, while null is just 0, and the reader reads
        // the value only after a non-zero flag.
        if (sequenceNumber == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(sequenceNumber)
        }
        dest.writeString(type.name)
        dest.writeString(owner.name)
        // confirmed = false becomes 1 then 0, which reads back as a present flag and 0 != 0,
        // giving false rather than null.
        if (confirmed == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (confirmed) 1 else 0)
        }
        dest.writeString(comment)
        // list is written as a presence flag, its size and then each item
        if (images == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(images.size)
            for (image in images) {
                image.writeToParcel(dest, flags)
            }
        }
        if (details == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            details.writeToParcel(dest, flags)
        }
        dest.writeInt(if (editable) 1 else 0)
        dest.writeString(note)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegistrationDocument> {
            // Constructor arguments are evaluated left to right, so the reads below consume the
            // parcel in exactly the order writeToParcel produced.
            override fun createFromParcel(source: Parcel): RegistrationDocument = RegistrationDocument(
                    source.readString()!!,
                    if (source.readInt() == 0) null else source.readInt(),
                    DocumentInputType.valueOf(source.readString()!!),
                    DocumentOwner.valueOf(source.readString()!!),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(),
                    if (source.readInt() == 0) null else {
                        val size = source.readInt()
                        val list = ArrayList<RegistrationImageModel>(size)
                        var index = 0
                        while (index != size) {
                            list.add(RegistrationImageModel.CREATOR.createFromParcel(source))
                            index++
                        }
                        list
                    },
                    if (source.readInt() != 0) RegistrationActionGroupModel.CREATOR.createFromParcel(source) else null,
                    source.readInt() != 0,
                    source.readString()
            )

            override fun newArray(size: Int): Array<RegistrationDocument?> = arrayOfNulls(size)
        }
    }
}
