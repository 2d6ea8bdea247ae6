/*
 * Holds an optional address, contact and comment, each under the JSON key named in its annotation,
 * and travels between components as a Parcel. writeToParcel and createFromParcel must keep the
 * same order: address marker and body, then contact marker and body, then the comment. Any change
 * to one side needs the same change on the other.
 */
package delivery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import delivery.Address2 as Address

data class ReturnInfo(
    // Адрес
    // type: Address
    @b_2("address")
    val address: Address? = null,
    // Контакт
    // type: Contact
    @b_2("contact")
    val contact: Contact? = null,
    // Комментарий
    // type: String
    @b_2("comment")
    val comment: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ReturnInfo> {
        /**
         * Reads in writeToParcel's order. A marker of 0 yields null and skips the body; any other
         * marker parses the nested object. For example, a value with only a comment reads 0, 0,
         * then the string.
         */
        override fun createFromParcel(source: Parcel): ReturnInfo = ReturnInfo(
            if (source.readInt() == 0) null else Address.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else Contact.CREATOR.createFromParcel(source),
            source.readString()
        )

        override fun newArray(size: Int): kotlin.Array<ReturnInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        // Returns 0 because nothing is flagged as a file descriptor.
        return 0
    }

    override fun writeToParcel(dest: Parcel, parcelableFlags: Int) {
        // The 0/1 marker is written even when the object is absent, because the reader always
        // consumes one int before deciding whether a body follows.
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address.writeToParcel(dest, parcelableFlags)
        }
        if (contact == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contact.writeToParcel(dest, parcelableFlags)
        }
        // The comment needs no marker, since Parcel's writeString and readString carry null
        // themselves.
        dest.writeString(comment)
    }
}
