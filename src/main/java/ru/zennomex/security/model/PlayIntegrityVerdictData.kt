package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Serialized under short keys. The first seven fields are non-null, so building one needs each
 * present; err, adv and eval may stay null.
 */
data class PlayIntegrityVerdictData(
    @JsonFieldName("nonce")
    val nonce: String,

    @JsonFieldName("ms")
    val timestampMs: Long,

    @JsonFieldName("apk")
    val apkPackageName: String,

    @JsonFieldName("certDigest")
    val apkCertificateDigestSha256: List<String>,

    @JsonFieldName("apkDigest")
    val apkDigestSha256: String,

    @JsonFieldName("ctsProfile")
    val ctsProfileMatch: Boolean,

    @JsonFieldName("basic")
    val basicIntegrity: Boolean,

    @JsonFieldName("err")
    val error: Any? = null,

    @JsonFieldName("adv")
    val advice: String? = null,

    @JsonFieldName("eval")
    val evaluationType: String? = null
)
