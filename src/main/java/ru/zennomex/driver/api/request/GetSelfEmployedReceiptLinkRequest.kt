/*
 * Request body sending the idHash string under the lowercase key "idhash".
 */
package ru.zennomex.driver.api.request

import com.google.gson.annotations.SerializedName

data class GetSelfEmployedReceiptLinkRequest(
    @SerializedName("idhash") val idHash: String
)
