/*
 * Wraps a batch of order changes with a title and a message, filled from JSON by Gson and
 * parcelled with a 0 or 1 marker before the optional list. Each ApiOrderChange in the list is
 * written and read inline through its own writer and CREATOR, so the item order in the parcel
 * follows the list order. changedOrderIds derives the distinct order ids from the batch.
 */
package ru.zennomex.driver.api.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import java.util.TreeSet

data class OrderChanges(
    @b_2("changes")
    val changes: List<ApiOrderChange>?,

    @b_2("title")
    val title: String?,

    @b_2("message")
    val message: String?
) : Parcelable {

    /**
     * Builds a new sorted set on every access, so changes to the returned set do not persist;
     * duplicates collapse, e.g. ids "b", null, "  ", "a", "b" give ["a", "b"].
     */
    val changedOrderIds: TreeSet<String>
        get() {
            val result = TreeSet<String>()
            // A null list yields an empty set rather than null.
            if (changes == null) {
                return result
            }

            for (change in changes) {
                // Null or whitespace-only ids are skipped, so such changes are not counted as
                // changed orders.
                if (change.idhash == null || change.idhash.isBlank()) {
                    continue
                }

                result.add(change.idhash)
            }

            return result
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes only 0 with no size, so the reader returns null and never reads a size.
        if (changes == null) {
            parcel.writeInt(0)
        } else {
            // 1 marks a present list, followed by its size and the items
            parcel.writeInt(1)
            parcel.writeInt(changes.size)
            changes.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(title)
        parcel.writeString(message)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderChanges> =
            object : Parcelable.Creator<OrderChanges> {
                override fun createFromParcel(parcel: Parcel): OrderChanges {
                    val changes =
                        if (parcel.readInt() == 0) null
                        else {
                            val size = parcel.readInt()
                            val list = ArrayList<ApiOrderChange>(size)
                            repeat(size) { list.add(ApiOrderChange.CREATOR.createFromParcel(parcel)) }
                            list
                        }
                    val title = parcel.readString()
                    val message = parcel.readString()
                    return OrderChanges(changes, title, message)
                }

                override fun newArray(size: Int) = arrayOfNulls<OrderChanges?>(size)
            }
    }
}
