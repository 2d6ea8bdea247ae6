/*
 * Converts LocationResponse to and from a JSON object with "latitude" and "longitude" numbers,
 * both read through one shared primitive-double adapter. fromJson stores each key in a nullable
 * local while scanning, then builds the instance after endObject. Keys may therefore come in any
 * order, and a repeated key keeps its last value. A missing key or a null for either one throws a
 * JsonDataException.
 */
package ru.zennomex.fuelsdk.stations.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class LocationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationResponse>() {
    /**
     * The order here must match the when branches: 0 is latitude, 1 is longitude.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType!!,
            emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): LocationResponse? {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("latitude", "latitude", reader)
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("longitude", "longitude", reader)
                }
                else -> {
                    // Any other key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-key checks run only after the whole object is consumed, and latitude is checked
        // before longitude, so that is the field the error names first.
        return LocationResponse(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocationResponse?) {
        // Null input is rejected; wrap with nullSafe() to emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("LocationResponse").append(')') }
}
