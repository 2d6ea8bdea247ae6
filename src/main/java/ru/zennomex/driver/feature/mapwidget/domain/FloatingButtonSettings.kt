/*
 * Holds one Gson-serialized flag for whether the tooltip was shown; defaults to false.
 */
package ru.zennomex.driver.feature.mapwidget.domain

import com.google.gson.annotations.SerializedName

data class FloatingButtonSettings(
        @SerializedName(value = "was_tooltip_shown")
        val wasTooltipShown: Boolean = false
)
