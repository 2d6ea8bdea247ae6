/*
 * Wraps the list of client chat messages returned by the API and carries it through a Parcel. A
 * null list and an empty list stay distinct across parceling.
 */
package ru.zennomex.driver.api.data.chat

import android.os.Parcel
import android.os.Parcelable
import app.driver.profile2.ApiData
import com.google.gson.annotations.SerializedName

data class GetClientChatMessagesData(@SerializedName("messages") val messages: List<RiderChatMessage>?) :
    ApiData() {

    /**
     * For example, a list of 2 messages writes 1, 2, and then each message's own fields, while
     * null writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then size and items
        if (messages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(messages.size)
            for (message in messages) {
                message.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetClientChatMessagesData> =
            object : Parcelable.Creator<GetClientChatMessagesData> {

                override fun createFromParcel(source: Parcel): GetClientChatMessagesData {
                    val list: ArrayList<RiderChatMessage>?
                    if (source.readInt() == 0) {
                        list = null
                    } else {
                        val size = source.readInt()
                        // Preallocating with the stored size avoids regrowth; the loop then reads
                        // exactly that many messages.
                        list = ArrayList(size)
                        repeat(size) {
                            // Each item is read through RiderChatMessage's own creator, matching
                            // the per-item writeToParcel calls.
                            list.add(RiderChatMessage.CREATOR.createFromParcel(source))
                        }
                    }
                    return GetClientChatMessagesData(list)
                }

                override fun newArray(size: Int): Array<GetClientChatMessagesData?> = arrayOfNulls(size)
            }
    }
}
