package ru.zennomex.driver.domain.geo.impl.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Renaming a constant leaves its JSON value unchanged, since that value is annotated.
 */
enum class SearchResultType {
    @JsonFieldName("address")
    Address,
    @JsonFieldName("suggest")
    Suggest,
}
