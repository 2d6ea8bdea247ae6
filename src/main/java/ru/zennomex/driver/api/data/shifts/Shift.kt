package ru.zennomex.driver.api.data.shifts

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * One entry of the available_shift list; durationHours holds whole hours only.
 */
data class Shift(

    @JsonFieldName("id")
    val id: Int,

    @JsonFieldName("title")
    val title: String,

    @JsonFieldName("duration_hours")
    val durationHours: Int,

    @JsonFieldName("price")
    val price: Double,

    @JsonFieldName("driver_price")
    val driverPrice: Double
)
