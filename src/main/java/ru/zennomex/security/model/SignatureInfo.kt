/*
 * Holds three hash strings, which Gson writes under the keys sha256, sha1 and md5.
 */
package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName

data class SignatureInfo(
    @SerializedName("sha256")
    val sha256: String,

    @SerializedName("sha1")
    val sha1: String,

    @SerializedName("md5")
    val md5: String,
)
