package ru.zennomex.driver.api.data.shifts

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The JSON key is singular, and availableShifts may be null.
 */
data class GetAvailableShiftsData(

    @JsonFieldName("page_title")
    val pageTitle: String,

    @JsonFieldName("page_description")
    val pageDescription: String,

    @JsonFieldName("available_shift")
    val availableShifts: List<Shift>?

)
