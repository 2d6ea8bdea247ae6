package ru.zennomex.security.model

import mg.JsonFieldName

/**
 * Equality compares both name and code, as in any data class.
 */
data class VersionInfo(
    @JsonFieldName("name")
    val name: String,

    @JsonFieldName("code")
    val code: Int,
)
