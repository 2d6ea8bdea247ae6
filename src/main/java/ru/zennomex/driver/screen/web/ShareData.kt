/*
 * Holds a URL and an optional code that Gson reads from JSON.
 */
package ru.zennomex.driver.screen.web

import com.google.gson.annotations.SerializedName as b_2

data class ShareData(
        @b_2("url") val url: String,
        @b_2("code") val code: String?)
