/*
 * Gson model of one shift: id, title, length in whole hours and two separate Double prices read
 * from price and driver_price.
 */
package ru.zennomex.driver.api.data.shifts

import com.google.gson.annotations.SerializedName

data class Shift(

    @SerializedName("id")
    val id: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("duration_hours")
    val durationHours: Int,

    @SerializedName("price")
    val price: Double,

    @SerializedName("driver_price")
    val driverPrice: Double
)
