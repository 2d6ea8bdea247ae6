/*
 * Converts one station JSON object to and from StationResponse with Moshi's streaming reader and
 * writer. The constructor looks up each value adapter once, and fromJson and toJson reuse them for
 * every object. fromJson matches each key to an index in the options table and keeps values in
 * local nullables. It builds the object only after the closing brace, so key order in the input
 * does not matter, and toJson writes the same snake_case names back.
 */
package ru.zennomex.fuelsdk.stations.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StationResponse>() {
    /**
     * The index order here is what the when branches in fromJson rely on: selectName returns 0 for
     * "id" through 8 for "products", and -1 for any other key.
     */
    private val options: Options = Options.of(
        "id", "name", "address", "location", "brand", "status",
        "icon", "min_zoom", "products"
    )

    /**
     * One String adapter serves all the required text fields: id, name, address, brand and status.
     * The last argument only names the field in Moshi's error messages.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    private val locationAdapter: JsonAdapter<LocationResponse> =
        moshi.adapter(LocationResponse::class.java, emptySet(), "location")

    /**
     * This is the same String lookup as idAdapter but typed nullable, because icon is the one text
     * field that may stay null.
     */
    private val iconAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "icon"
    )

    /**
     * The boxed Float type makes Moshi return its null-tolerant adapter, so "min_zoom": null
     * decodes to null and does not fail.
     */
    private val minZoomAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(), "minZoom"
    )

    /**
     * The parameterized List type gives a list adapter that decodes each element with
     * StationProductResponse's adapter, so an empty array yields an empty list.
     */
    private val productsAdapter: JsonAdapter<List<StationProductResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StationProductResponse::class.java
            ), emptySet(),
            "products"
        )

    /**
     * A required value that is present but JSON null throws at once via unexpectedNull. A required
     * value that is absent throws later via missingProperty. Example: an object with all seven
     * required keys, "products":[] and no icon decodes with icon and minZoom null, but dropping
     * "brand" makes the build step throw.
     */
    override fun fromJson(reader: JsonReader): StationResponse {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var address: String? = null
        var location: LocationResponse? = null
        var brand: String? = null
        var status: String? = null
        var icon: String? = null
        var minZoom: Float? = null
        var products: List<StationProductResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull(
                        "id", "id", reader
                    )
                1 -> name = idAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull(
                        "name", "name", reader
                    )
                2 -> address = idAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull(
                        "address", "address", reader
                    )
                3 -> location = locationAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull(
                        "location", "location", reader
                    )
                4 -> brand = idAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull(
                        "brand", "brand", reader
                    )
                5 -> status = idAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull(
                        "status", "status", reader
                    )
                // icon and min_zoom may be null or absent, and the build step makes no
                // missing-property check for them.
                6 -> icon = iconAdapter.fromJson(reader)
                7 -> minZoom = minZoomAdapter.fromJson(reader)
                8 -> products = productsAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull(
                        "products", "products",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the reader lands on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are checked in this order, so an empty object reports id as the missing
        // property.
        return StationResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            location = location ?: throw Util.missingProperty("location", "location", reader),
            brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            icon = icon,
            minZoom = minZoom,
            products = products ?: throw Util.missingProperty("products", "products", reader)
        )
    }

    /**
     * All nine keys are written in a fixed order. A null icon or minZoom is emitted as JSON null
     * or dropped, depending on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: StationResponse?) {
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
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.name("brand")
        idAdapter.toJson(writer, value.brand)
        writer.name("status")
        idAdapter.toJson(writer, value.status)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("min_zoom")
        minZoomAdapter.toJson(writer, value.minZoom)
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StationResponse)"
    }
}
