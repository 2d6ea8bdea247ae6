/*
 * Analytics payload that Gson serialises under the given field names; of its two flags, only
 * activated can be read, through isActivated.
 */
package ru.zennomex.driver.feature.tariffs.analytics

import com.google.gson.annotations.SerializedName

class TariffAndServiceEventData(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("enabled") private val enabled: Boolean,
    @field:SerializedName("activated") private val activated: Boolean,
) {
    val isActivated: Boolean get() = activated
}
