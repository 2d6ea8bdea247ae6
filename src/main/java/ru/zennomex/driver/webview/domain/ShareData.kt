/*
 * Holds a url and a code, both nullable, which Gson maps from the JSON keys url and code.
 */
package ru.zennomex.driver.webview.domain

import com.google.gson.annotations.SerializedName

data class ShareData(
    @SerializedName("url")
    val url: String?,
    @SerializedName("code")
    val code: String?
)
