package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable with a null default, so a verdict missing any key still parses; each
 * JSON name matches its property name.
 */
data class PlayIntegrityVerdictApiModel(
    @JsonFieldName("nonce")
    var nonce: String? = null,

    @JsonFieldName("timestampMs")
    var timestampMs: Long? = null,

    @JsonFieldName("apkPackageName")
    var apkPackageName: String? = null,

    @JsonFieldName("apkCertificateDigestSha256")
    var apkCertificateDigestSha256: List<String>? = null,

    @JsonFieldName("apkDigestSha256")
    var apkDigestSha256: String? = null,

    @JsonFieldName("ctsProfileMatch")
    var ctsProfileMatch: Boolean? = null,

    @JsonFieldName("basicIntegrity")
    var basicIntegrity: Boolean? = null,

    @JsonFieldName("error")
    var error: Any? = null,

    @JsonFieldName("advice")
    var advice: String? = null,

    @JsonFieldName("evaluationType")
    var evaluationType: String? = null,
)
