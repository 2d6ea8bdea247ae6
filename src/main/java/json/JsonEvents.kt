/*
 * Decodes "type;json" strings into Events, using a Gson created lazily on first use.
 */
package json

import com.google.gson.Gson
import event.Event

object JsonEvents {
    private val gsonHolder: Lazy<Gson> = lazy { GsonFactory() }
    private val gson: Gson by gsonHolder

    /**
     * Parse an event from a string with format: "ordinal;json"
     */
    fun parseEvent(value: String): Event {
        // Without a ';' the type falls back to -1 and the payload to empty, while a non-numeric
        // prefix makes toInt throw NumberFormatException.
        val eventType = value.substringBefore(";", "-1").toInt()
        val payload = value.substringAfter(";", "")
        return gson.fromJson(
            payload,
            Event.typeToken(eventType).type
        )
    }

    private object GsonFactory: () -> Gson {
        override fun invoke() = Gson()
    }
}
