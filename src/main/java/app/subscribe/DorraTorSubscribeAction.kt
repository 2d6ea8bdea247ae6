package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName

/**
 * Plain class, so instances compare by identity; JSON key is "dorraTor".
 */
class DorraTorSubscribeAction(@SerializedName("dorraTor") val messageParameters: MessageParameters = MessageParameters(null)) : SubscribeAction
