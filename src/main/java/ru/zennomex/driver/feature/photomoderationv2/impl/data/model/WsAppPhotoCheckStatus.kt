package ru.zennomex.driver.feature.photomoderationv2.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Fields bind by their annotated snake_case keys, so alertTitle reads "alert_title". type accepts
 * only FenteNorType's two values.
 */
data class WsAppPhotoCheckStatus(
    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("alert_title")
    val alertTitle: String,

    @SerializedName("alert_description")
    val alertDescription: String,

    @SerializedName("timestamp")
    val timestamp: Long,

    @SerializedName("type")
    val type: FenteNorType
)
