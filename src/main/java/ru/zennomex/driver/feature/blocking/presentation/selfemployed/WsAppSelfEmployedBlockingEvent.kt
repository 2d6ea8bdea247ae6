/*
 * Holds a self-employed blocking payload whose Gson field names map the JSON keys type, title and
 * description onto its properties.
 */
package ru.zennomex.driver.feature.blocking.presentation.selfemployed

import com.google.gson.annotations.SerializedName

data class WsAppSelfEmployedBlockingEvent(
    @SerializedName("type")
    val type: BlockingSelfEmployedType,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String
)
