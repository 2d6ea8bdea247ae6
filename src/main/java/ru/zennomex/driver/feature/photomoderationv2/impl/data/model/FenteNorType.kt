package ru.zennomex.driver.feature.photomoderationv2.impl.data.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Constants bind to the wire strings "regular" and "urgent". Renaming a constant leaves its JSON
 * name unchanged.
 */
enum class FenteNorType {
    @JsonFieldName("regular") REGULAR,
    @JsonFieldName("urgent") URGENT
}
