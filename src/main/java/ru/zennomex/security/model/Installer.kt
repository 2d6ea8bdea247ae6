/*
 * Pairs an installer's display name with its package name for JSON.
 */
package ru.zennomex.security.model

import com.google.gson.annotations.SerializedName

data class Installer(
        @SerializedName("name") val name: String,
        @SerializedName("pkg") val installerPackageName: String
)
