/*
 * Converts the top-level stations payload to and from StationsResponse. The only key it reads is
 * "stations". Moshi builds a list adapter over StationResponse's adapter, and fromJson passes each
 * array element to it. Every other key is skipped, and the array must be present and non-null.
 * toJson writes back just that one key.
 */
package ru.zennomex.fuelsdk.stations.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StationsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StationsResponse>() {
    private val options: Options = Options.of("stations")

    private val stationsAdapter: JsonAdapter<List<StationResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StationResponse::class.java
            ), emptySet(),
            "stations"
        )

    /**
     * Example: {"stations":[],"page":2} yields an empty list because "page" is skipped, while {}
     * or {"stations":null} throws.
     */
    override fun fromJson(reader: JsonReader): StationsResponse {
        reader.beginObject()
        var stations: List<StationResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> stations = stationsAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull(
                        "stations", "stations",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and skipValue drop the unknown key together with its whole value,
                    // so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StationsResponse(
            stations = stations ?: throw Util.missingProperty(
                "stations", "stations",
                reader
            )
        )
    }

    /**
     * A null value is refused here, so callers who need null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: StationsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stations")
        stationsAdapter.toJson(writer, value.stations)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StationsResponse)"
    }
}
