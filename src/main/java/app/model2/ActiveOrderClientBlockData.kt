/*
 * Holds the state of the client block on an active-order screen and flattens it into an Android
 * Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order, so any added, removed or reordered field must change on both sides
 * together. Booleans travel as ints. The nullable icon and contact list each get a leading flag.
 * Each contact method goes through writeParcelable and is restored by its own singleton's CREATOR.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class ActiveOrderClientBlockData(
    val showBlock: Boolean,
    val text: String?,
    @DrawableRes val icon: Int?,
    val contactMethods: List<ActiveOrderContactMethod>?,
    val iconUrl: String?,
    val isPaidWaitingButtonVisible: Boolean,
    val isUnreadMessageCounterVisible: Boolean,
    val unreadMessagesFromRiderCount: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
        writeInt(if (showBlock) 1 else 0)
        // writeString accepts null and readString returns it back, so text needs no separate
        // presence flag.
        writeString(text)
        // Nullable values are preceded by a presence flag
        if (icon == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(icon)
        }
        if (contactMethods == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The count comes before the elements so the reader knows how many to read; for
            // example, two methods are written as flag 1, size 2, then two parcelable entries.
            writeInt(contactMethods.size)
            for (contactMethod in contactMethods) {
                // writeParcelable stores the element's class name ahead of its data, which is how
                // reading tells ChatContactMethod from CallContactMethod even though both write
                // the same int.
                writeParcelable(contactMethod, flags)
            }
        }
        writeString(iconUrl)
        writeInt(if (isPaidWaitingButtonVisible) 1 else 0)
        writeInt(if (isUnreadMessageCounterVisible) 1 else 0)
        writeInt(unreadMessagesFromRiderCount)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActiveOrderClientBlockData> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) =
                ActiveOrderClientBlockData(
                    showBlock = parcel.readInt() != 0,
                    text = parcel.readString(),
                    icon = if (parcel.readInt() == 0) null else parcel.readInt(),
                    contactMethods = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // An empty list round-trips as flag 1 and size 0, which stays distinct
                        // from null.
                        val size = parcel.readInt()
                        val list = ArrayList<ActiveOrderContactMethod?>(size)
                        repeat(size) {
                            // This class's class loader is passed so the nested contact-method
                            // classes can be resolved when their CREATOR is looked up.
                            list.add(parcel.readParcelable(ActiveOrderClientBlockData::class.java.classLoader))
                        }
                        list as List<ActiveOrderContactMethod>
                    },
                    iconUrl = parcel.readString(),
                    isPaidWaitingButtonVisible = parcel.readInt() != 0,
                    isUnreadMessageCounterVisible = parcel.readInt() != 0,
                    unreadMessagesFromRiderCount = parcel.readInt()
                )

            override fun newArray(size: Int): Array<ActiveOrderClientBlockData?> = arrayOfNulls(size)
        }
    }

    sealed class ActiveOrderContactMethod : Parcelable {

        object ChatContactMethod : ActiveOrderContactMethod() {
            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                // The written 1 carries no information; it gives createFromParcel a matching int
                // to consume so the stream stays aligned.
                writeInt(1)
            }

            override fun describeContents() = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<ChatContactMethod> {
                // apply consumes the placeholder int and returns the singleton itself, so every
                // read yields the same ChatContactMethod instance.
                override fun createFromParcel(parcel: Parcel) = ChatContactMethod.apply { parcel.readInt() }
                override fun newArray(size: Int): Array<ChatContactMethod?> = arrayOfNulls(size)
            }
        }

        object CallContactMethod : ActiveOrderContactMethod() {
            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                writeInt(1)
            }

            override fun describeContents() = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<CallContactMethod> {
                // Like the chat variant, this reads and discards the placeholder and returns the
                // CallContactMethod singleton.
                override fun createFromParcel(parcel: Parcel) = CallContactMethod.apply { parcel.readInt() }
                override fun newArray(size: Int): Array<CallContactMethod?> = arrayOfNulls(size)
            }
        }
    }
}
