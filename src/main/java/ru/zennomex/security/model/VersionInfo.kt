/*
 * Holds a version's name and its integer code, which Gson writes as name and code.
 */
package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName

data class VersionInfo(
    @SerializedName("name")
    val name: String,

    @SerializedName("code")
    val code: Int,
)
