package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Equality compares both name and code, as in any data class.
 */
data class VersionInfo(
    @JsonFieldName("name")
    val name: String,

    @JsonFieldName("code")
    val code: Int,
)
