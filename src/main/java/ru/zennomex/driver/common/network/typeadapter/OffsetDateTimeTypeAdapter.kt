package ru.zennomex.driver.common.network.typeadapter

import org.threeten.bp.OffsetDateTime
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.threeten.bp.format.DateTimeFormatter

/**
 * Maps OffsetDateTime to and from a JSON string; a JSON null maps to a Kotlin null both ways.
 */
class OffsetDateTimeTypeAdapter : TypeAdapter<OffsetDateTime>() {

    override fun read(input: JsonReader): OffsetDateTime? {
        return if (input.peek() != JsonToken.NULL) {
            DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(input.nextString(), OffsetDateTime.FROM)
        } else {
            // Consume the null token so the reader stays in step
            input.nextNull()
            null
        }
    }

    override fun write(writer: JsonWriter, value: OffsetDateTime?) {
        // A null value is written as JSON null, which read turns back into null.
        writer.value(value?.toString())
    }
}
