package ru.zennomex.driver.api.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The key is "idhash" with no underscore, unlike the other snake_case keys.
 */
data class GetSelfEmployedReceiptLinkRequest(
    @JsonFieldName("idhash") val idHash: String
)
