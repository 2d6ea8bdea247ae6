/*
 * Holds a device-integrity verdict parsed from JSON whose keys match the property names; every
 * field is nullable and defaults to null, so absent keys stay null.
 */
package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName

/**
 * error is typed Any?, so Gson accepts whatever JSON shape that key holds.
 */
data class PlayIntegrityVerdictApiModel(
    @SerializedName("nonce")
    var nonce: String? = null,

    @SerializedName("timestampMs")
    var timestampMs: Long? = null,

    @SerializedName("apkPackageName")
    var apkPackageName: String? = null,

    @SerializedName("apkCertificateDigestSha256")
    var apkCertificateDigestSha256: List<String>? = null,

    @SerializedName("apkDigestSha256")
    var apkDigestSha256: String? = null,

    @SerializedName("ctsProfileMatch")
    var ctsProfileMatch: Boolean? = null,

    @SerializedName("basicIntegrity")
    var basicIntegrity: Boolean? = null,

    @SerializedName("error")
    var error: Any? = null,

    @SerializedName("advice")
    var advice: String? = null,

    @SerializedName("evaluationType")
    var evaluationType: String? = null,
)
