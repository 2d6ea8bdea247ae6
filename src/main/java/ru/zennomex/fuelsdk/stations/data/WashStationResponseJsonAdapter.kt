/*
 * Converts one wash station JSON object to and from WashStationResponse. Keys are matched by index
 * against options and values collect in local nullables. The object is built after endObject, so
 * key order is free. Unlike the station adapter, it has no brand, icon or products, and only
 * min_zoom may be missing or null.
 */
package ru.zennomex.fuelsdk.stations.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WashStationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WashStationResponse>() {
    /**
     * In this table status is index 3 and location is index 4, which differs from
     * StationResponse's table. The branches in fromJson must follow this list.
     */
    private val options: Options = Options.of(
        "id", "name", "address", "status",
        "location", "min_zoom"
    )

    /**
     * This adapter is shared by id, name, address and status, and each of them rejects JSON null.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    private val locationAdapter: JsonAdapter<LocationResponse> =
        moshi.adapter(LocationResponse::class.java, emptySet(), "location")

    /**
     * The boxed Float type gives the null-tolerant adapter, so "min_zoom": null decodes to null
     * and does not fail.
     */
    private val minZoomAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(), "minZoom"
    )

    /**
     * Example: an object with all five required keys and no min_zoom yields minZoom null. If
     * "status" is null, reading stops at once via unexpectedNull. If "status" is absent, the build
     * step throws via missingProperty.
     */
    override fun fromJson(reader: JsonReader): WashStationResponse {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var address: String? = null
        var status: String? = null
        var location: LocationResponse? = null
        var minZoom: Float? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull(
                        "id", "id",
                        reader
                    )
                1 -> name = idAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull(
                        "name", "name",
                        reader
                    )
                2 -> address = idAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull(
                        "address", "address", reader
                    )
                3 -> status = idAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull(
                        "status", "status", reader
                    )
                4 -> location = locationAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull(
                        "location", "location",
                        reader
                    )
                5 -> minZoom = minZoomAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its full value keeps the reader aligned for the
                    // next hasNext check.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing values are reported in argument order: id first, then name, address, status and
        // location.
        return WashStationResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            location = location ?: throw Util.missingProperty("location", "location", reader),
            minZoom = minZoom
        )
    }

    /**
     * All six keys are written in the same order as options. A null minZoom is written as JSON
     * null or dropped, depending on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: WashStationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        idAdapter.toJson(writer, value.name)
        writer.name("address")
        idAdapter.toJson(writer, value.address)
        writer.name("status")
        idAdapter.toJson(writer, value.status)
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.name("min_zoom")
        minZoomAdapter.toJson(writer, value.minZoom)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WashStationResponse)"
    }
}
