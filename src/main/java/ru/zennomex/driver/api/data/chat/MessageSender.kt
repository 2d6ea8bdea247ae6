/*
 * Marks who sent a chat message; Gson maps "driver" and "client" to these constants.
 */
package ru.zennomex.driver.api.data.chat

import com.google.gson.annotations.SerializedName

enum class MessageSender {
    @SerializedName("driver")
    DRIVER,

    @SerializedName("client")
    CLIENT
}
