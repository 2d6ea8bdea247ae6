/*
 * Carries the same verdict fields as PlayIntegrityVerdictApiModel under short JSON keys, with the
 * first seven fields required non-null and only error, advice and evaluationType optional.
 */
package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName

/**
 * Serialized keys differ from the property names, e.g. timestampMs is written as "ms" and
 * apkPackageName as "apk".
 */
data class PlayIntegrityVerdictData(
    @SerializedName("nonce")
    val nonce: String,

    @SerializedName("ms")
    val timestampMs: Long,

    @SerializedName("apk")
    val apkPackageName: String,

    @SerializedName("certDigest")
    val apkCertificateDigestSha256: List<String>,

    @SerializedName("apkDigest")
    val apkDigestSha256: String,

    @SerializedName("ctsProfile")
    val ctsProfileMatch: Boolean,

    @SerializedName("basic")
    val basicIntegrity: Boolean,

    @SerializedName("err")
    val error: Any? = null,

    @SerializedName("adv")
    val advice: String? = null,

    @SerializedName("eval")
    val evaluationType: String? = null
)
