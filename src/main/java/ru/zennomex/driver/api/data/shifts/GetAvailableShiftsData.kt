/*
 * Gson model of a page's title, description and shift list; the list, read from available_shift,
 * is null when absent.
 */
package ru.zennomex.driver.api.data.shifts

import com.google.gson.annotations.SerializedName

data class GetAvailableShiftsData(

    @SerializedName("page_title")
    val pageTitle: String,

    @SerializedName("page_description")
    val pageDescription: String,

    @SerializedName("available_shift")
    val availableShifts: List<Shift>?

)
