/*
 * Converts StationProductResponse to and from a JSON object with three string keys and two nested
 * price objects. fromJson reads the keys in any order into nullable locals. It uses one shared
 * String adapter for id, display_name and fuel_gun_name, and one PriceValueResponse adapter for
 * both prices, so nested prices follow that adapter's rules, including the currency default. After
 * the object ends, every field must have been seen. No parameter has a default, so there is no
 * mask and no reflective constructor. toJson writes the keys in the same fixed order as the
 * options table.
 */
package ru.zennomex.fuelsdk.stations.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class StationProductResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StationProductResponse>() {
    /**
     * Positions 0 to 4 correspond to the when branches in fromJson, so reordering one requires
     * reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "display_name",
            "fuel_gun_name", "client_price", "station_price")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * One adapter instance serves both client_price and station_price, so both nested objects are
     * parsed by the same rules.
     */
    private val priceValueAdapter: JsonAdapter<PriceValueResponse> =
            moshi.adapter<PriceValueResponse>(PriceValueResponse::class.java, emptySet(),
            "clientPrice")

    override fun fromJson(reader: JsonReader): StationProductResponse? {
        var id: String? = null
        var displayName: String? = null
        var fuelGunGame: String? = null
        var clientPrice: PriceValueResponse? = null
        var stationPrice: PriceValueResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null for any of these keys throws at once, and the error reports both the
                    // Kotlin property name and the JSON key.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    displayName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("displayName", "display_name", reader)
                }
                2 -> {
                    // The JSON key fuel_gun_name fills the property fuelGunGame, and both names
                    // appear in error messages.
                    fuelGunGame = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("fuelGunGame", "fuel_gun_name", reader)
                }
                3 -> {
                    clientPrice = priceValueAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("clientPrice", "client_price", reader)
                }
                4 -> {
                    stationPrice = priceValueAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("stationPrice", "station_price", reader)
                }
                else -> {
                    // Unrecognised keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence checks run in declaration order, so if both id and stationPrice are missing the
        // error names id.
        return StationProductResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName",
                    "display_name", reader),
            fuelGunGame = fuelGunGame ?: throw Util.missingProperty("fuelGunGame", "fuel_gun_name",
                    reader),
            clientPrice = clientPrice ?: throw Util.missingProperty("clientPrice",
                    "client_price", reader),
            stationPrice = stationPrice ?: throw Util.missingProperty("stationPrice",
                    "station_price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StationProductResponse?) {
        // Null input is rejected; wrap in nullSafe() for nullable output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("fuel_gun_name")
        stringAdapter.toJson(writer, value.fuelGunGame)
        writer.name("client_price")
        priceValueAdapter.toJson(writer, value.clientPrice)
        writer.name("station_price")
        priceValueAdapter.toJson(writer, value.stationPrice)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("StationProductResponse").append(')') }
}
