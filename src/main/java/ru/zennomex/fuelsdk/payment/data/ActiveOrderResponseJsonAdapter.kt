/*
 * Converts ActiveOrderResponse to and from JSON with Moshi streaming calls instead of reflection.
 * fromJson walks the object once, matches each key against a fixed options table, and hands the
 * value to a per-type adapter that was resolved from Moshi at construction. Only after the whole
 * object is read does it check that all seven fields arrived. toJson writes the same seven keys in
 * a fixed order. Both directions reject null: a null field value, a missing key and a null object
 * all throw.
 */
package ru.zennomex.fuelsdk.payment.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.zennomex.fuelsdk.stations.data.PriceValueResponse
import ru.zennomex.fuelsdk.stations.data.StationProductResponse
import ru.zennomex.fuelsdk.userprofile.data.FuelValueResponse

class ActiveOrderResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveOrderResponse>() {
    /**
     * Positions in this table are the indexes selectName returns, so the when branches in fromJson
     * must keep the same order; adding a key means adding it here and adding a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "status", "station_id",
        "dispenser_id", "fuel_price", "order_volume", "order_price")

    /**
     * One String adapter serves uuid, status, station_id and dispenser_id; the last argument is
     * only the field name Moshi uses in its messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "uuid")

    private val stationProductResponseAdapter: JsonAdapter<StationProductResponse> =
        moshi.adapter<StationProductResponse>(StationProductResponse::class.java, emptySet(),
        "product")

    private val fuelValueResponseAdapter: JsonAdapter<FuelValueResponse> =
        moshi.adapter<FuelValueResponse>(FuelValueResponse::class.java, emptySet(),
        "orderVolume")

    private val priceValueResponseAdapter: JsonAdapter<PriceValueResponse> =
        moshi.adapter<PriceValueResponse>(PriceValueResponse::class.java, emptySet(),
        "orderPrice")

    /**
     * Locals start as null, so after the loop a null means the key never appeared; a key given
     * twice is read twice and the later value wins.
     */
    override fun fromJson(reader: JsonReader): ActiveOrderResponse {
        var uuid: String? = null
        var status: String? = null
        var stationId: String? = null
        var dispenserId: String? = null
        var product: StationProductResponse? = null
        var orderVolume: FuelValueResponse? = null
        var orderPrice: PriceValueResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once with unexpectedNull, which names both
                // the Kotlin property and the JSON key.
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("uuid", "uuid", reader)
                1 -> status = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                2 -> stationId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("stationId", "station_id", reader)
                3 -> dispenserId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("dispenserId", "dispenser_id", reader)
                4 -> product = stationProductResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("product", "fuel_price", reader)
                5 -> orderVolume = fuelValueResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("orderVolume", "order_volume", reader)
                6 -> orderPrice = priceValueResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("orderPrice", "order_price", reader)
                -1 -> {
                    // Keys not in options are skipped together with their whole value, so extra
                    // fields from the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only uuid and status fails here on stationId, the first null in
        // argument order, through missingProperty.
        return ActiveOrderResponse(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            stationId = stationId ?: throw Util.missingProperty("stationId", "station_id", reader),
            dispenserId = dispenserId ?: throw Util.missingProperty("dispenserId", "dispenser_id",
                reader),
            product = product ?: throw Util.missingProperty("product", "fuel_price", reader),
            orderVolume = orderVolume ?: throw Util.missingProperty("orderVolume", "order_volume",
                reader),
            orderPrice = orderPrice ?: throw Util.missingProperty("orderPrice", "order_price",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ActiveOrderResponse?) {
        // Passing null throws; wrapping the adapter with nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nested objects are written by their own adapters, so their layout is decided there.
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)

        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        writer.name("station_id")
        stringAdapter.toJson(writer, value.stationId)

        writer.name("dispenser_id")
        stringAdapter.toJson(writer, value.dispenserId)

        writer.name("fuel_price")
        stationProductResponseAdapter.toJson(writer, value.product)

        writer.name("order_volume")
        fuelValueResponseAdapter.toJson(writer, value.orderVolume)

        writer.name("order_price")
        priceValueResponseAdapter.toJson(writer, value.orderPrice)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActiveOrderResponse)"
}
