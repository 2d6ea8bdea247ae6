/*
 * Moshi adapter for a wrapper object whose single key "payload" holds a FuelDispensersResponse,
 * handled by the adapter Moshi provides for that type. Unknown keys are skipped. A null payload
 * throws while reading, and an absent one throws when the object is built.
 */
package ru.zennomex.fuelsdk.fuelselection.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FuelDispensersPayloadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FuelDispensersPayloadResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    /**
     * Fetched once when the adapter is constructed and reused for every read and write.
     */
    private val fuelDispensersResponseAdapter: JsonAdapter<FuelDispensersResponse> =
            moshi.adapter(FuelDispensersResponse::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): FuelDispensersPayloadResponse {
        var payload: FuelDispensersResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    payload = fuelDispensersResponseAdapter.fromJson(reader)
                    if (payload == null) {
                        throw Util.unexpectedNull("payload", "payload", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis throw runs only when no payload key appeared, because an explicit null has
        // already thrown inside the loop.
        return FuelDispensersPayloadResponse(
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FuelDispensersPayloadResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The output always has exactly one key, payload.
        writer.beginObject()
        writer.name("payload")
        fuelDispensersResponseAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(66) {
            append("GeneratedJsonAdapter(").append("FuelDispensersPayloadResponse").append(')')
        }
    }
}
