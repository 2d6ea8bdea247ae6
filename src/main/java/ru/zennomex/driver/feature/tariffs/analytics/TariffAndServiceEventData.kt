package ru.zennomex.driver.feature.tariffs.analytics

import com.google.gson.annotations.SerializedName as JsonFieldName

class TariffAndServiceEventData(
    @field:JsonFieldName("id") val id: String,
    @field:JsonFieldName("title") val title: String,
    @field:JsonFieldName("enabled") private val enabled: Boolean,
    @field:JsonFieldName("activated") private val activated: Boolean,
) {
    /**
     * Read-only view of the serialized activated flag. The enabled flag stays private to
     * serialization.
     */
    val isActivated: Boolean get() = activated
}
