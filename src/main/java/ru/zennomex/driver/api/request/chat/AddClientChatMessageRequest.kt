/*
 * Chat message request in which Gson maps idHash, optional message text and an optional file to
 * their JSON keys.
 */
package ru.zennomex.driver.api.request.chat

import com.google.gson.annotations.SerializedName as b_2

data class AddClientChatMessageRequest(
    @b_2("idhash")
    val idHash: String,
    @b_2("message")
    val message: String?,
    @b_2("file")
    val file: String?
)
