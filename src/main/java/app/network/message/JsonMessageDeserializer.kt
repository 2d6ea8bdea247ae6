/*
 * Turns a socket JSON string into a message payload and, if asked, a domain model.
 * deserializeMessage parses the envelope with the injected Gson and unwraps message.data.
 * deserializeMessageAndMapToDomain then runs the caller's mapper on that payload. A failure in
 * either step returns null instead of throwing.
 */
package app.network.message

import app.message.SocketMessageEnvelope
import com.google.gson.Gson
import java.lang.reflect.Type
import ru.zennomex.driver.common.network.api.exception.JsonParseException
import t11.a_2

abstract class JsonMessageDeserializer(private val gson: Gson) {
    fun <T> deserializeMessage(json: String, messageModelType: Type): T? {
        a_2.a.a("json: $json")
        try {
            val data: SocketMessageEnvelope<*> = gson.fromJson(json, messageModelType)
            a_2.a.o("Deserialized  message [%s]", data)
            // The cast is unchecked because T is erased, so a wrong T fails only where the result
            // is used.
            return data.message?.data as T?
        } catch (e: Exception) {
            a_2.a.e(
                JsonParseException(
                    "Can't parse data from received JSON",
                    e,
                    json
                )
            )
            return null
        }
    }

    fun <T, V> deserializeMessageAndMapToDomain(
        json: String,
        messageModelType: Type,
        mapperToDomainModel: (T) -> V
    ): V? {
        val rideMessageModel = deserializeMessage<T>(json, messageModelType)
        var resultModel: V? = null
        try {
            // A null payload skips the mapper. An exception thrown by the mapper, including a
            // ClassCastException from a wrong T, is caught and yields null.
            resultModel = rideMessageModel?.let(mapperToDomainModel)
            a_2.a.o("Resulting entity object: [$resultModel]")
        } catch (e: Exception) {
            a_2.a.f(e, "Can't map data from received JSON")
        }
        return resultModel
    }
}
