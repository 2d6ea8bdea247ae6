package ru.zennomex.driver.feature.photomoderationv2.impl.data.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Fields bind by their annotated snake_case keys, so alertTitle reads "alert_title". type accepts
 * only FenteNorType's two values.
 */
data class WsAppPhotoCheckStatus(
    @JsonFieldName("id")
    val id: String,

    @JsonFieldName("title")
    val title: String,

    @JsonFieldName("description")
    val description: String,

    @JsonFieldName("alert_title")
    val alertTitle: String,

    @JsonFieldName("alert_description")
    val alertDescription: String,

    @JsonFieldName("timestamp")
    val timestamp: Long,

    @JsonFieldName("type")
    val type: FenteNorType
)
