package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Data class equality needs all three digests to match, not only sha256.
 */
data class SignatureInfo(
    @JsonFieldName("sha256")
    val sha256: String,

    @JsonFieldName("sha1")
    val sha1: String,

    @JsonFieldName("md5")
    val md5: String,
)
