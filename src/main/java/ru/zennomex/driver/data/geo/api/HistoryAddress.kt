/*
 * Gson model for one entry of AddressHistoryResponse, mapping the service's snake_case keys onto
 * Kotlin properties.
 */
package ru.zennomex.driver.data.geo.api

import com.google.gson.annotations.SerializedName as b_2
import ru.zennomex.driver.core.utils.DontObfurscate

@DontObfurscate
data class HistoryAddress(
        @b_2("requested_id")
        val id: String,
        @b_2("locality")
        val locality: String,
        @b_2("subtitle")
        val subtitle: String,
        @b_2("title")
        val title: String,
        @b_2("formatted_address")
        val formattedAddress: String,
        @b_2("source_name")
        val sourceName: String,
        @b_2("latitude")
        val latitude: Double,
        @b_2("longitude")
        val longitude: Double,
        @b_2("dst")
        val distance: Int
)
