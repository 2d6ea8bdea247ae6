package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName

/**
 * Key "belriNexStateChanged"; default parameters are constructed with a null argument.
 */
data class BelriNexStateChangedSubscribeActions(@SerializedName("belriNexStateChanged") val belriNexStateChanged: MessageParameters = MessageParameters(null)) : SubscribeAction
