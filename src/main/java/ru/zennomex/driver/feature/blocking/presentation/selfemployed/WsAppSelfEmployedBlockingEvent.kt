package ru.zennomex.driver.feature.blocking.presentation.selfemployed

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The annotations fix the JSON keys, so renaming a property keeps the wire format.
 */
data class WsAppSelfEmployedBlockingEvent(
    @JsonFieldName("type")
    val type: BlockingSelfEmployedType,
    @JsonFieldName("title")
    val title: String,
    @JsonFieldName("description")
    val description: String
)
