package ru.zennomex.driver.webview.domain

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both fields are nullable, so consumers must handle either one being absent.
 */
data class ShareData(
    @JsonFieldName("url")
    val url: String?,
    @JsonFieldName("code")
    val code: String?
)
