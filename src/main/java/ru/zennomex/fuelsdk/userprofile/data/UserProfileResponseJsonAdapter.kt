/*
 * Converts UserProfileResponse to and from a JSON object with six required keys. Each key has its
 * own delegate adapter, obtained from the Moshi instance once at construction; the nested balance,
 * price, volume and default-pick objects are handled by whatever adapters that Moshi instance
 * supplies for those types. fromJson collects values into nullable locals as keys arrive in any
 * order, then checks all six at once after the object closes. toJson writes the keys in a fixed
 * order regardless of how they were read.
 */
package ru.zennomex.fuelsdk.userprofile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.zennomex.fuelsdk.stations.data.PriceValueResponse

@Suppress("DEPRECATION")
internal class UserProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileResponse>() {

    /**
     * List order sets the selectName result: "balance" is 0 through "default_pick" at 5, matching
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "balance",
        "show_gun_screen",
        "fuel_product_id",
        "fuel_prices",
        "fuel_volumes",
        "default_pick"
    )

    /**
     * The third argument is the property name Moshi uses when reporting problems with this
     * adapter.
     */
    private val balanceAdapter: JsonAdapter<PriceValueResponse> = moshi.adapter(
        PriceValueResponse::class.java,
        emptySet(),
        "balance"
    )

    private val showGunScreenAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "showGunScreen"
    )

    private val fuelProductIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "fuelProductId"
    )

    /**
     * The list adapters decode a JSON array element by element with the element type's own
     * adapter.
     */
    private val fuelPricesAdapter: JsonAdapter<List<PriceValueResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PriceValueResponse::class.java),
        emptySet(),
        "fuelPrices"
    )

    private val fuelVolumesAdapter: JsonAdapter<List<FuelValueResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FuelValueResponse::class.java),
        emptySet(),
        "fuelVolumes"
    )

    private val defaultPickAdapter: JsonAdapter<UserProfileResponse.DefaultPickResponse> = moshi.adapter(
        UserProfileResponse.DefaultPickResponse::class.java,
        emptySet(),
        "defaultPick"
    )

    /**
     * Each local stays null until its key is read, which is how a missing key is told apart after
     * the loop.
     */
    override fun fromJson(reader: JsonReader): UserProfileResponse {
        var balance: PriceValueResponse? = null
        var showGunScreen: Boolean? = null
        var fuelProductId: String? = null
        var fuelPrices: List<PriceValueResponse>? = null
        var fuelVolumes: List<FuelValueResponse>? = null
        var defaultPick: UserProfileResponse.DefaultPickResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key "fuel_volumes" yields 4 and is parsed as a list of
            // FuelValueResponse; a repeated key replaces the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is not consumed by selectName, so skipName must run before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is refused for every key, because none of the
                    // properties is nullable.
                    balance = balanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "balance", "balance", reader
                    )
                }
                1 -> {
                    showGunScreen = showGunScreenAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "showGunScreen", "show_gun_screen", reader
                    )
                }
                2 -> {
                    fuelProductId = fuelProductIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fuelProductId", "fuel_product_id", reader
                    )
                }
                3 -> {
                    fuelPrices = fuelPricesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fuelPrices", "fuel_prices", reader
                    )
                }
                4 -> {
                    fuelVolumes = fuelVolumesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fuelVolumes", "fuel_volumes", reader
                    )
                }
                5 -> {
                    defaultPick = defaultPickAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "defaultPick", "default_pick", reader
                    )
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so an object missing both "balance" and "fuel_prices"
        // reports "balance" first.
        return UserProfileResponse(
            balance ?: throw Util.missingProperty("balance", "balance", reader),
            showGunScreen ?: throw Util.missingProperty(
                "showGunScreen", "show_gun_screen", reader
            ),
            fuelProductId ?: throw Util.missingProperty(
                "fuelProductId", "fuel_product_id", reader
            ),
            fuelPrices ?: throw Util.missingProperty(
                "fuelPrices", "fuel_prices", reader
            ),
            fuelVolumes ?: throw Util.missingProperty(
                "fuelVolumes", "fuel_volumes", reader
            ),
            defaultPick ?: throw Util.missingProperty(
                "defaultPick", "default_pick", reader
            )
        )
    }

    /**
     * Output always contains all six keys, since every property is non-null; a null profile
     * throws.
     */
    override fun toJson(writer: JsonWriter, value: UserProfileResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance")
        balanceAdapter.toJson(writer, value.balance)
        writer.name("show_gun_screen")
        showGunScreenAdapter.toJson(writer, value.showGunScreen)
        writer.name("fuel_product_id")
        fuelProductIdAdapter.toJson(writer, value.fuelProductId)
        writer.name("fuel_prices")
        fuelPricesAdapter.toJson(writer, value.fuelPrices)
        writer.name("fuel_volumes")
        fuelVolumesAdapter.toJson(writer, value.fuelVolumes)
        writer.name("default_pick")
        defaultPickAdapter.toJson(writer, value.defaultPick)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserProfileResponse)"
}
