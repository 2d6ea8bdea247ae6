/*
 * Converts FuelValueResponse to and from a JSON object with one "value" key. Reading matches each
 * key of the object against the prepared options, parses a match with the long adapter, skips any
 * other key, and builds the result after the object closes. Writing emits that same single key.
 */
package ru.zennomex.fuelsdk.userprofile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class FuelValueResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuelValueResponse>() {

    /**
     * Index 0 here is the branch in fromJson that reads the value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "value"
    )

    override fun fromJson(reader: JsonReader): FuelValueResponse {
        var value_: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated "value" key overwrites the earlier one, so the last occurrence
                    // wins.
                    value_ = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__", "value", reader
                    )
                }
                -1 -> {
                    // selectName consumes no name when it returns -1, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without a "value" key, such as {}, fails here instead of yielding a default.
        return FuelValueResponse(value_ ?: throw Util.missingProperty("value__", "value", reader))
    }

    override fun toJson(writer: JsonWriter, value: FuelValueResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        longAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FuelValueResponse)"
}
