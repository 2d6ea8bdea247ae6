/*
 * Gson adapter that reads a JSON number or null into a nullable UnixTime and writes it back as the
 * bare seconds value, so UnixTime fields travel as plain numbers; any other token is rejected.
 */
package ru.zennomex.driver.data.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import ru.zennomex.driver.api.v1.entity.offer.UnixTime

class UnixTimeTypeAdapter : TypeAdapter<UnixTime?>() {
    override fun read(input: JsonReader): UnixTime? {
        return when (val token = input.peek()) {
            JsonToken.NUMBER -> UnixTime(input.nextDouble())
            JsonToken.NULL -> {
                // The null token must still be consumed so the reader moves past it.
                input.skipValue()
                null
            }
            else -> throw IllegalArgumentException("Value must be double or null but was $token")
        }
    }

    override fun write(output: JsonWriter, value: UnixTime?) {
        if (value == null) output.nullValue()
        else output.value(value.seconds)
    }
}
