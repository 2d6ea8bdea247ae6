/*
 * Models one chat message with its send time, sender, and optional text and file link. It parcels
 * itself field by field, in an order that its creator mirrors.
 */
package ru.zennomex.driver.api.data.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Сообщение в чате с клиентом.
 *
 * @param date Дата отправки.
 * @param sender Кто отправил.
 * @param message Текст.
 * @param fileUrl Ссылка на файл, если прикреплён.
 */
data class RiderChatMessage(
    @SerializedName("date") val date: Long,
    @SerializedName("sender") val sender: MessageSender,
    @SerializedName("message") val message: String?,
    @SerializedName("file_url") val fileUrl: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(date)
            // This stores the enum constant name, such as DRIVER, rather than the lowercase JSON
            // value.
            writeString(sender.name)
            // Both nullable strings are written as they are, so a missing text or file link comes
            // back as null.
            writeString(message)
            writeString(fileUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RiderChatMessage> = object : Parcelable.Creator<RiderChatMessage> {

            override fun createFromParcel(source: Parcel): RiderChatMessage {
                return RiderChatMessage(
                    date = source.readLong(),
                    sender = MessageSender.valueOf(source.readString()!!),
                    message = source.readString(),
                    fileUrl = source.readString()
                )
            }

            override fun newArray(size: Int): Array<RiderChatMessage?> = arrayOfNulls(size)
        }
    }
}
