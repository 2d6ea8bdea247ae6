/*
 * Holds a decoded user profile: balance, screen flag, fuel product id, price and volume lists, and
 * a default pick. Every property is non-null, so each JSON key must be present.
 */
package ru.zennomex.fuelsdk.userprofile.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.zennomex.fuelsdk.stations.data.PriceValueResponse

@JsonClass(generateAdapter = true)
internal data class UserProfileResponse(
    @Json(name = "balance") val balance: PriceValueResponse,
    @Json(name = "show_gun_screen") val showGunScreen: Boolean,
    @Json(name = "fuel_product_id") val fuelProductId: String,
    @Json(name = "fuel_prices") val fuelPrices: List<PriceValueResponse>,
    @Json(name = "fuel_volumes") val fuelVolumes: List<FuelValueResponse>,
    @Json(name = "default_pick") val defaultPick: DefaultPickResponse
) {

    /**
     * Nested object under "default_pick", pairing a selection type string with an integer index.
     */
    @JsonClass(generateAdapter = true)
    data class DefaultPickResponse(
        @Json(name = "type") val fuelSelectionType: String,
        @Json(name = "index") val index: Int
    )
}
