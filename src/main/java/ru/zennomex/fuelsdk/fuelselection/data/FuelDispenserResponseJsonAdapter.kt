/*
 * Moshi adapter for FuelDispenserResponse. fromJson collects the four fields by key, skipping
 * unknown keys, then checks that each was seen before building the object. Because no field has a
 * default, there is no mask or reflective constructor. toJson writes the four keys in a fixed
 * order, using the JSON name "products" for stationProducts.
 */
package ru.zennomex.fuelsdk.fuelselection.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.zennomex.fuelsdk.stations.data.StationProductResponse

class FuelDispenserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FuelDispenserResponse>() {
    /**
     * Positions 0 to 3 are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "number", "products")

    /**
     * Shared by id and status, which are both plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "number")

    /**
     * A parameterized List type makes Moshi decode each element with the StationProductResponse
     * adapter.
     */
    private val listOfStationProductResponseAdapter: JsonAdapter<List<StationProductResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StationProductResponse::class.java),
            emptySet(), "stationProducts")

    override fun fromJson(reader: JsonReader): FuelDispenserResponse {
        var id: String? = null
        var status: String? = null
        var number: Int? = null
        var products: List<StationProductResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice is read twice, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                2 -> {
                    number = intAdapter.fromJson(reader)
                    if (number == null) {
                        throw Util.unexpectedNull("number", "number", reader)
                    }
                }
                3 -> {
                    products = listOfStationProductResponseAdapter.fromJson(reader)
                    if (products == null) {
                        // Error messages give the property name first and the JSON key second.
                        throw Util.unexpectedNull("stationProducts", "products", reader)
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

        // These checks catch keys that never appeared; the null checks above catch explicit nulls.
        // For {"id":"a","status":"b","number":1}, every check passes until products, which throws.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        if (number == null) {
            throw Util.missingProperty("number", "number", reader)
        }
        if (products == null) {
            throw Util.missingProperty("stationProducts", "products", reader)
        }

        return FuelDispenserResponse(
            id = id,
            status = status,
            number = number,
            stationProducts = products
        )
    }

    override fun toJson(writer: JsonWriter, value: FuelDispenserResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("number")
        intAdapter.toJson(writer, value.number)
        writer.name("products")
        listOfStationProductResponseAdapter.toJson(writer, value.stationProducts)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(57) {
            append("GeneratedJsonAdapter(").append("FuelDispenserResponse").append(')')
        }
    }
}
